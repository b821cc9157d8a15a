/*
 * Shows the store's activities as a paged list in a RecyclerView, with pull-to-refresh, load-more
 * and per-row actions to edit, switch the state of, or delete an entry. onCreateView binds the
 * views and registers on EventBus, and it also sets up the API service, the shared loading dialog
 * and the saved token. initView then connects refresh to initData and load-more to getMoreData.
 * initData loads the first page and builds a new adapter over mData, and getMoreData appends later
 * pages to that same list. State changes, deletions and successful ActivityEvents all end by
 * calling initData. The page counter, mData, the adapter and the loading dialog are shared by
 * every request.
 */
package selsalor.com.weilaistore.ui.store.fragments.home.child.manager;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.ActivityManagerAdapter;
import selsalor.com.weilaistore.base.BaseFragment;
import selsalor.com.weilaistore.bean.ActivityBean;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.event.ActivityEvent;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.ui.login.LoginActivity;
import selsalor.com.weilaistore.ui.store.activity.home.ReleaseActivitiesActivity;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mActivity, used throughout for contexts and navigation, is not declared here and comes from
 * BaseFragment.
 */
public class ManagerAllFragment extends BaseFragment {


    /**
     * Bundle keys written by newInstance and read back in onCreate, so the two strings survive the
     * fragment being recreated.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recycle_order_all)
    RecyclerView recycleOrderAll;
    /**
     * Holds the ButterKnife binding made in onCreateView, and onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private String mParam1;
    private String mParam2;

    /**
     * Both this field and token are assigned in onCreateView, so no request may start before the
     * view exists.
     */
    private ApiService apiService;
    /**
     * Read once from SharedPreferences when the view is created, so a token saved later is only
     * seen after the view is recreated. Every API call in this class sends it.
     */
    private String token;

    /**
     * Rows behind the item-click handler. initData replaces this reference with each fresh first
     * page, getMoreData appends to it in place, and clicks index into it by adapter position.
     */
    private List<ActivityBean.DataBeanX.DataBean> mData;
    /**
     * One loading dialog shared by all four requests. Each shows it on subscribe and dismisses it
     * on error or completion. Inside the NiceDialog callbacks, a parameter also named dialog
     * shadows this field, so dialog.dismiss() there closes the confirm dialog and not this one.
     */
    private Dialog dialog;
    private ActivityManagerAdapter activityManagerAdapter;

    /**
     * Number of the last page requested. It starts at 1, initData resets it, and getMoreData
     * raises it before sending and lowers it again on failure.
     */
    private int page = 1;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so arguments must go
     * in through newInstance and not through constructor parameters.
     */
    public ManagerAllFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings in the arguments Bundle, which the framework keeps across recreation,
     * unlike plain fields.
     */
    public static ManagerAllFragment newInstance(String param1, String param2) {
        ManagerAllFragment fragment = new ManagerAllFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor, and then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_manager_all, container, false);
        // Must run before anything touches recycleOrderAll or smartRefresh, which are null until
        // bound. The EventBus registration just below is undone in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        //注册eventbus
        EventBus.getDefault().register(this);

        apiService = RetrofitUtils.getInstance().getApiService();
        // Created once per view and reused by every request, so two overlapping requests both show
        // and dismiss the same dialog.
        dialog = CustomProgressDialog.createLoadingDialog(mActivity, null);
        token = SPUtils.getInstance().getString("token");

        // A RecyclerView shows nothing without a layout manager. The adapter is set later, each
        // time initData gets a response.
        recycleOrderAll.setLayoutManager(new LinearLayoutManager(mActivity));
        return view;
    }

    /**
     * The layout comes from onCreateView, which inflates R.layout.fragment_manager_all itself.
     */
    @Override
    protected int setLayoutId() {
        return 0;
    }

    /**
     * The refresh header and load-more footer are closed again by the observers in initData and
     * getMoreData, not by these listeners.
     */
    @Override
    protected void initView() {
        //设置刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        //上拉加载
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Every path through getMoreData ends with finishLoadMore, so the footer never
                // stays open.
                getMoreData();
            }
        });
    }

    //接收到事件刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityEvent(ActivityEvent event) {
        // Only successful events reload the list. ThreadMode.MAIN delivers them on the UI thread,
        // so initData can touch views and the dialog directly.
        if (event.getSuccess()) {
            initData();
        }
    }

    /**
     * Inflates a new view on each call, because every empty-state adapter gets its own empty view.
     */
    public View getEmptyView() {
        return LayoutInflater.from(mActivity).inflate(R.layout.empty_goods_list, null);
    }

    @Override
    protected void initData() {
        // Always asks for page 1 with page size 10 and replaces the adapter, which drops any
        // appended pages. page goes back to 1 here, so after the event, state-change and delete
        // reloads too the next load-more asks for page 2.
        page = 1;
        // The call chain sends token, page size 10, page 1 and 99. AutoDispose binds the
        // subscription to this fragment's lifecycle, so it is disposed when that lifecycle scope
        // ends.
        apiService.getActivityList(token, 10, 1, 99).
                compose(Transformers.toMain()).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).
                subscribe(new Observer<ActivityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown before the response arrives and dismissed in onError or
                        // onComplete.
                        dialog.show();
                    }

                    @Override
                    public void onNext(ActivityBean activityBean) {
                        int code = activityBean.getCode();
                        String msg = activityBean.getMsg();

                        // The outcome depends on the response code. 200 fills or empties the list,
                        // and 201 shows the empty view. 401 asks the user to log in again, and any
                        // other code shows msg in a toast while the current rows stay.
                        if (code == 200) {
                            ActivityBean.DataBeanX data = activityBean.getData();
                            // A 200 with null data leaves the previous adapter and rows in place.
                            // An empty or null list switches to the empty view.
                            if (data != null) {
                                mData = data.getData();
                                if (mData != null) {
                                    if (mData.size() > 0) {
                                        // Each successful first page gets a brand-new adapter. For
                                        // that reason the child-click listener below is attached
                                        // again on every load.
                                        activityManagerAdapter = new ActivityManagerAdapter(R.layout.item_manager, mData);
                                        recycleOrderAll.setAdapter(activityManagerAdapter);

                                        activityManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                // position indexes the whole of mData, including
                                                // appended pages. With 10 rows per page, position 15
                                                // is mData.get(15), the sixth row of page 2.
                                                int id = mData.get(position).getId();
                                                int status = mData.get(position).getStatus();
                                                // te_upper opens ReleaseActivitiesActivity with the
                                                // row id as the "id" extra. te_lower asks to switch
                                                // the state, and te_del asks to confirm deletion.
                                                // Other child views do nothing.
                                                switch (view.getId()) {
                                                    case R.id.te_upper:
                                                        Intent intent = new Intent(mActivity, ReleaseActivitiesActivity.class);
                                                        intent.putExtra("id", id);
                                                        mActivity.startActivity(intent);
                                                        break;
                                                    case R.id.te_lower:
                                                        // Status 0 offers to set state 1, and status 1
                                                        // offers to set state 0. Any other status shows no
                                                        // dialog, so the tap does nothing.
                                                        if (status == 0) {
                                                            //上架
                                                            NiceDialog.init().setLayoutId(R.layout.item_shelf_goods).setConvertListener(new ViewConvertListener() {
                                                                @Override
                                                                public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                                                    TextView tv_cancel = holder.getView(R.id.tv_cancel);
                                                                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                    TextView tv_confirm = holder.getView(R.id.tv_confirm);
                                                                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            // The request starts here and goes on after the
                                                                            // dialog closes. Its own observer shows the loading
                                                                            // dialog and reloads on success.
                                                                            setActivityState(id, 1);
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                }
                                                            })
                                                                    .setDimAmount(0.3f)
                                                                    .setMargin(40)
                                                                    .setOutCancel(false)
                                                                    .show(getFragmentManager());
                                                        } else if (status == 1) {
                                                            //下架
                                                            NiceDialog.init().setLayoutId(R.layout.item_lower_goods).setConvertListener(new ViewConvertListener() {
                                                                // Same confirm dialog as the other branch, with a
                                                                // different layout, and it sends state 0.
                                                                @Override
                                                                public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                                                    TextView tv_cancel = holder.getView(R.id.tv_cancel);
                                                                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                    TextView tv_confirm = holder.getView(R.id.tv_confirm);
                                                                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            setActivityState(id, 0);
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                }
                                                            })
                                                                    .setDimAmount(0.3f)
                                                                    .setMargin(40)
                                                                    .setOutCancel(false)
                                                                    .show(getFragmentManager());
                                                        }
                                                        break;
                                                    case R.id.te_del:
                                                        //确认删除
                                                        NiceDialog.init().setLayoutId(R.layout.item_del_goods).setConvertListener(new ViewConvertListener() {
                                                            @Override
                                                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                                                TextView tv_cancel = holder.getView(R.id.tv_cancel);
                                                                tv_cancel.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                TextView tv_confirm = holder.getView(R.id.tv_confirm);
                                                                tv_confirm.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        deleteActivity(id);
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                            }
                                                        })
                                                                .setDimAmount(0.3f)
                                                                .setMargin(40)
                                                                .setOutCancel(false)
                                                                .show(getFragmentManager());

                                                        break;
                                                }

                                            }
                                        });
                                    } else {
                                        // The adapter has no rows, so the RecyclerView shows the
                                        // empty view set next. mData is now an empty list, so a
                                        // load-more will reload page 1.
                                        activityManagerAdapter = new ActivityManagerAdapter(R.layout.empty_goods_list);
                                        activityManagerAdapter.setEmptyView(getEmptyView());
                                        recycleOrderAll.setAdapter(activityManagerAdapter);
                                    }
                                } else {
                                    // No list: the old rows go, so no click reads the null mData.
                                    activityManagerAdapter = new ActivityManagerAdapter(R.layout.empty_goods_list);
                                    activityManagerAdapter.setEmptyView(getEmptyView());
                                    recycleOrderAll.setAdapter(activityManagerAdapter);
                                }
                            }
                        } else if (code == 201) {
                            // A 201 shows the empty view, as an empty list does, without touching
                            // mData.
                            activityManagerAdapter = new ActivityManagerAdapter(R.layout.empty_goods_list);
                            activityManagerAdapter.setEmptyView(getEmptyView());
                            recycleOrderAll.setAdapter(activityManagerAdapter);
                        } else if (code == 401) {
                            // This dialog has only a confirm button, and outside taps are off. The
                            // user cannot close it without opening LoginActivity.
                            NiceDialog.init().setLayoutId(R.layout.logout_dialog).setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    TextView txt_confrim = holder.getView(R.id.btn_confrim);
                                    txt_confrim.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(mActivity, LoginActivity.class));
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }).setDimAmount(0.5f).setMargin(40).setOutCancel(false).setAnimStyle(R.style.EnterExitAnimation).show(getFragmentManager());
                        } else {
                            // Any code other than 200, 201 and 401 shows the server message and
                            // leaves the list and adapter as they were.
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows nothing to the user. It closes the loading dialog
                        // and the refresh header and keeps the rows already shown.
                        dialog.dismiss();
                        //不管是否成功都应该关闭刷新头部
                        smartRefresh.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        //不管是否成功都应该关闭刷新头部
                        smartRefresh.finishRefresh();
                    }
                });
    }

    //设置商品状态
    private void setActivityState(int id, int state) {
        // The API takes the state before the id, the reverse of this method's parameters, so
        // swapping them would send the id as the state.
        apiService.setActivitiesState(token, state, id).
                compose(Transformers.toMain()).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).
                subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        int code = codeBean.getCode();
                        String msg = codeBean.getMsg();
                        if (code == 200) {
                            ToastUtils.showLong(msg);
                            // A successful change reloads from page 1, so the row shows its new
                            // status and any appended pages are dropped.
                            initData();
                        } else if (code == 401) {
                            // Same re-login dialog as in initData.
                            NiceDialog.init().setLayoutId(R.layout.logout_dialog).setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    TextView txt_confrim = holder.getView(R.id.btn_confrim);
                                    txt_confrim.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(mActivity, LoginActivity.class));
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }).setDimAmount(0.5f).setMargin(40).setOutCancel(false).setAnimStyle(R.style.EnterExitAnimation).show(getFragmentManager());
                        } else {
                            // The server message is shown and nothing is reloaded, so the row
                            // keeps its old status.
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only close the loading dialog, and the row keeps its old status.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound and the EventBus registration made in onCreateView is removed.
        // Without this, a recreated view would register again, which EventBus rejects for a
        // subscriber that is already registered.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    //获取更多数据
    public void getMoreData() {
        // Until a first page is shown, loading more loads the first page.
        if (mData == null || mData.isEmpty()) {
            // The early return skips the observer that would close the footer, so it is closed
            // here.
            smartRefresh.finishLoadMore();
            initData();
            return;
        }
        // page is advanced before the request is sent and stepped back when the request fails.
        // With page size 10, the third load-more after a reload asks for page 4, which is rows 31
        // to 40.
        apiService.getActivityList(token, 10, ++page, 99).
                compose(Transformers.toMain()).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).
                subscribe(new Observer<ActivityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(ActivityBean activityBean) {
                        int code = activityBean.getCode();
                        String msg = activityBean.getMsg();

                        // Non-200 codes leave the loaded rows unchanged and step the page counter
                        // back, so the next load-more asks for the same page again.
                        if (code == 200) {
                            ActivityBean.DataBeanX data = activityBean.getData();
                            // A 200 with an empty list appends nothing but keeps the raised page.
                            // The next load-more then asks for the page after it.
                            if (data != null) {
                                List<ActivityBean.DataBeanX.DataBean> moreData = data.getData();
                                // the first page may have produced no list or adapter
                                if (moreData != null && mData != null && activityManagerAdapter != null) {
                                    mData.addAll(moreData);
                                    // Rebinds every row after the append, since the new rows were
                                    // added to the list outside the adapter.
                                    activityManagerAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After page 2 is shown, a failed request for page 3 brings page back to
                        // 2, so the retry asks for page 3 again.
                        page--;
                        dialog.dismiss();
                        //不管是否成功都应该关闭加载底部
                        smartRefresh.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        // Each successful response ends here, and the footer closes whether rows
                        // were added or not.
                        dialog.dismiss();
                        //不管是否成功都应该关闭加载底部
                        smartRefresh.finishLoadMore();
                    }
                });
    }

    /**
     * Deletes by id, and its replies are handled like setActivityState: success shows msg and
     * reloads page 1, 401 asks for login, and anything else shows msg.
     */
    public void deleteActivity(int id) {
        apiService.setActivitiesDel(token, id).compose(Transformers.toMain()).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).
                subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        int code = codeBean.getCode();
                        String msg = codeBean.getMsg();
                        if (code == 200) {
                            ToastUtils.showLong(msg);
                            // The list is reloaded from page 1 so the deleted row goes away.
                            initData();
                        } else if (code == 401) {
                            NiceDialog.init().setLayoutId(R.layout.logout_dialog).setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    TextView txt_confrim = holder.getView(R.id.btn_confrim);
                                    txt_confrim.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(mActivity, LoginActivity.class));
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }).setDimAmount(0.5f).setMargin(40).setOutCancel(false).setAnimStyle(R.style.EnterExitAnimation).show(getFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed delete only closes the loading dialog, and the row stays in the
                        // list.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }
}
