/*
 * Shows a paged list of activities fetched with a stored token, and lets each row be deleted,
 * taken down or opened for editing. Pull-to-refresh and initData load page 1 and replace the
 * adapter. Load-more appends the next page to the same list and needs a first page to be loaded
 * already; when none is, it calls initData instead. Delete and take-down first ask for
 * confirmation in a NiceDialog, call the API, and on success reload page 1. Every request shows
 * the shared loading dialog on subscribe and dismisses it on completion or error, and a 401 from
 * the first-page load, delete or state call brings up a dialog that opens LoginActivity.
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
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.ui.login.LoginActivity;
import selsalor.com.weilaistore.ui.store.activity.home.ReleaseActivitiesActivity;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The request methods use apiService, dialog and token, which are set only in onCreateView, so
 * none of them may run before the view is created.
 */
public class ManagerThreeFragment extends BaseFragment{


    /**
     * Bound by ButterKnife in onCreateView, where it gets a vertical LinearLayoutManager; its
     * adapter is replaced on every first-page load.
     */
    @BindView(R.id.recycle_order_all)
    RecyclerView recycleOrderAll;
    /**
     * Each request path ends its own indicator: first-page loads call finishRefresh, and load-more
     * calls finishLoadMore.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Loading dialog shared by every request: shown in onSubscribe, dismissed in onComplete or
     * onError. Inside the NiceDialog convertView callbacks a parameter of the same name shadows
     * it, so dismiss there closes the NiceDialog.
     */
    private Dialog dialog;
    private ApiService apiService;
    /**
     * Read once in onCreateView from SPUtils under the key "token" and sent with every request, so
     * a token saved later is not seen until the view is created again.
     */
    private String token;
    /**
     * Page number used by load-more. Every first-page load sets it back to 1.
     */
    private int page = 1;

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate; they stay null when the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Rows of the current adapter. getMoreData appends to this same list, and item clicks look up
     * the id by position in it, so it must stay the list the adapter was built with.
     */
    private List<ActivityBean.DataBeanX.DataBean> mData;
    /**
     * Rebuilt on every first-page load; getMoreData only notifies it.
     */
    private ActivityManagerAdapter activityManagerAdapter;

    public ManagerThreeFragment() {
    }

    /**
     * Stores both strings in the arguments Bundle, so they reach onCreate and survive the fragment
     * being re-created.
     */
    public static ManagerThreeFragment newInstance(String param1, String param2) {
        ManagerThreeFragment fragment = new ManagerThreeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns 0; the layout is inflated directly in onCreateView, which this class overrides.
     */
    @Override
    protected int setLayoutId() {
        return 0;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Guard for a fragment built with the no-argument constructor instead of newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the framework adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_manager_three, container, false);
        // Binding must come before any use of recycleOrderAll or smartRefresh, including the
        // layout manager set below.
        unbinder = ButterKnife.bind(this, view);
        apiService = RetrofitUtils.getInstance().getApiService();
        // Created once per view and reused by every request. Overlapping requests share this one
        // dialog, so the first to finish closes it for all of them.
        dialog = CustomProgressDialog.createLoadingDialog(mActivity, null);
        token = SPUtils.getInstance().getString("token");
        recycleOrderAll.setLayoutManager(new LinearLayoutManager(mActivity));
        return view;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh restarts from page 1 before reloading.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });
    }

    /**
     * 获取空页面
     */
    public View getEmptyView() {
        // Inflates a new view with no parent on each call, so each empty adapter gets its own
        // instance; a view can have only one parent.
        return LayoutInflater.from(mActivity).inflate(R.layout.empty_goods_list, null);
    }

    @Override
    protected void initData() {
        // Requests 10 items per page, always page 1, and sets page back to 1. AutoDispose ties the
        // subscription to this fragment's lifecycle, so it is disposed at the matching lifecycle
        // event.
        page = 1;
        // Arguments are the token, page size 10 and page 1. The trailing 0 is passed the same way
        // in getMoreData.
        apiService.getActivityList(token, 10, 1, 0)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<ActivityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shows the loading dialog before the response arrives; onComplete or
                        // onError dismisses it.
                        dialog.show();
                    }

                    @Override
                    public void onNext(ActivityBean activityBean) {
                        int code = activityBean.getCode();
                        String msg = activityBean.getMsg();
                        // 200 means data, 201 means an empty result, and 401 means the session
                        // must be renewed. Any other code shows the server message. If 200 arrives
                        // with a null data object, the current adapter and rows are left as they
                        // were; a null list shows the empty view.
                        if (code == 200) {
                            ActivityBean.DataBeanX data = activityBean.getData();
                            if (data != null) {
                                mData = data.getData();
                                if (mData != null) {
                                    if (mData.size() > 0) {
                                        // A new adapter over mData replaces the old one, so rows
                                        // from earlier load-more pages are dropped along with it.
                                        activityManagerAdapter = new ActivityManagerAdapter(R.layout.item_manager, mData);
                                        recycleOrderAll.setAdapter(activityManagerAdapter);
                                        // Handles child clicks on te_del, te_lower and te_upper.
                                        // Any other id matches no case, and nothing happens.
                                        activityManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                // Position indexes mData, the same list the adapter
                                                // shows, so rows appended by getMoreData resolve to
                                                // their own ids.
                                                int id = mData.get(position).getId();
                                                switch (view.getId()) {
                                                    case R.id.te_del:
                                                        // Confirmation before delete. setOutCancel(false)
                                                        // stops a tap outside from closing it, so only
                                                        // cancel or confirm end it.
                                                        NiceDialog.init()
                                                                .setLayoutId(R.layout.item_del_goods)
                                                                .setConvertListener(new ViewConvertListener() {
                                                                    @Override
                                                                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                                        TextView tv_cancel = holder.getView(R.id.tv_cancel);
                                                                        TextView tv_confirm = holder.getView(R.id.tv_confirm);
                                                                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                // The delete request starts and the dialog closes at
                                                                                // once; the list reloads later, from the success
                                                                                // path of deleteActivity.
                                                                                deleteActivity(id);
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                    }
                                                                })
                                                                .setDimAmount(0.3f)
                                                                .setMargin(40)
                                                                .setOutCancel(false)
                                                                .show(ManagerThreeFragment.this.getFragmentManager());
                                                        break;
                                                    // Taking an activity down sends state 1 through
                                                    // setActivityState.
                                                    case R.id.te_lower :
                                                        NiceDialog.init()
                                                                .setLayoutId(R.layout.item_shelf_goods)
                                                                .setConvertListener(new ViewConvertListener() {
                                                                    @Override
                                                                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                                        TextView tv_cancel = holder.getView(R.id.tv_cancel);
                                                                        TextView tv_confirm = holder.getView(R.id.tv_confirm);
                                                                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                // State 1 is sent, then the dialog closes; on
                                                                                // success setActivityState reloads page 1.
                                                                                setActivityState(id, 1);
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                    }
                                                                })
                                                                .setDimAmount(0.3f)
                                                                .setMargin(40)
                                                                .setOutCancel(false)
                                                                .show(ManagerThreeFragment.this.getFragmentManager());
                                                        break;
                                                    case R.id.te_upper :
                                                        // Opens ReleaseActivitiesActivity with the row id as
                                                        // an int extra under "id", with no confirmation.
                                                        Intent intent = new Intent(mActivity, ReleaseActivitiesActivity.class);
                                                        intent.putExtra("id", id);
                                                        mActivity.startActivity(intent);
                                                        break;
                                                }
                                            }
                                        });
                                    }else {
                                        // Empty list: a new adapter with no rows and with the
                                        // empty view, so rows from the last load disappear.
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

                        }else if(code == 201) {
                            // Code 201 gives the same empty state as a 200 with an empty list.
                            activityManagerAdapter = new ActivityManagerAdapter(R.layout.empty_goods_list);
                            activityManagerAdapter.setEmptyView(getEmptyView());
                            recycleOrderAll.setAdapter(activityManagerAdapter);
                        } else if (code == 401) {
                            // The dialog can't be closed by tapping outside; its button opens
                            // LoginActivity and closes the dialog. The list is left as it was.
                            NiceDialog.init()
                                    .setLayoutId(R.layout.logout_dialog)
                                    .setConvertListener(new ViewConvertListener() {
                                        @Override
                                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                            TextView btn_confrim = holder.getView(R.id.btn_confrim);
                                            btn_confrim.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    ManagerThreeFragment.this.startActivity(new Intent(mActivity, LoginActivity.class));
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    })
                                    .setDimAmount(0.5f)
                                    .setMargin(40)
                                    .setOutCancel(false)
                                    .setAnimStyle(R.style.EnterExitAnimation)
                                    .show(ManagerThreeFragment.this.getFragmentManager());
                        } else {
                            // The current rows stay, and only the server message is shown.
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the refresh without a message and keeps the rows already
                        // shown.
                        dialog.dismiss();
                        smartRefresh.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        // Both ends of the stream stop the refresh indicator, as either one can be
                        // the last callback.
                        dialog.dismiss();
                        smartRefresh.finishRefresh();
                    }
                });

    }

    /**
     * Fetches the page after the current one and appends it to mData, keeping the current adapter.
     * The load-more indicator is finished in onComplete or onError.
     */
    public void getMoreData() {
        // Until a first page is shown, loading more loads the first page.
        if (mData == null || mData.isEmpty()) {
            // Load-more is ended here because no load-more request is sent, and initData only
            // finishes the refresh indicator.
            smartRefresh.finishLoadMore();
            initData();
            return;
        }
        // The page is incremented before the request is sent, so the first load-more after a
        // reload asks for page 2. A failed request steps it back, and every first-page load sets
        // it back to 1.
        apiService.getActivityList(token, 10, ++page, 0)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<ActivityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Load-more requests use the same loading dialog as first-page loads.
                        dialog.show();
                    }

                    @Override
                    public void onNext(ActivityBean activityBean) {
                        int code = activityBean.getCode();
                        String msg = activityBean.getMsg();
                        // Only code 200 is acted on here. Other codes end the load-more without a
                        // message and step the page back.
                        if (code == 200) {
                            ActivityBean.DataBeanX data = activityBean.getData();
                            // With code 200 and a null data object or list, nothing is appended
                            // and page stays advanced, so the next load-more asks for the page
                            // after it.
                            if (data != null) {
                                List<ActivityBean.DataBeanX.DataBean> moreData = data.getData();
                                if (moreData != null) {
                                    // The check at the top means mData and activityManagerAdapter
                                    // come from an earlier successful initData, because rows are
                                    // appended to that same list and the adapter is then told to
                                    // redraw.
                                    mData.addAll(moreData);
                                    activityManagerAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Example: page 1 is shown, and load-more sends page 2. A non-200
                            // reply brings page back to 1, so the next attempt asks for page 2
                            // again.
                            page--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same step back as a non-200 reply; both paths also finish the load-more
                        // indicator.
                        page--;
                        dialog.dismiss();
                        smartRefresh.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        smartRefresh.finishLoadMore();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields must not be used after this.
        unbinder.unbind();
    }

    /**
     * Deletes one activity by id with the stored token. On 200 it shows the server message and
     * reloads page 1, on 401 it shows the login dialog, and on any other code it shows the
     * message.
     */
    public void deleteActivity(int id){
        apiService.setActivitiesDel(token, id)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<CodeBean>() {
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
                            // The list is rebuilt from page 1, and initData sets the page counter
                            // back to 1.
                            initData();
                        } else if (code == 401) {
                            // Same login dialog as in initData; the current list stays unchanged.
                            NiceDialog.init()
                                    .setLayoutId(R.layout.logout_dialog)
                                    .setConvertListener(new ViewConvertListener() {
                                        @Override
                                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                            TextView btn_confrim = holder.getView(R.id.btn_confrim);
                                            btn_confrim.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    ManagerThreeFragment.this.startActivity(new Intent(mActivity, LoginActivity.class));
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    })
                                    .setDimAmount(0.5f)
                                    .setMargin(40)
                                    .setOutCancel(false)
                                    .setAnimStyle(R.style.EnterExitAnimation)
                                    .show(ManagerThreeFragment.this.getFragmentManager());
                        }else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed delete shows no message, and the list is not reloaded.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Sends a new state for one activity, and the API call takes state before id. The only caller
     * here passes 1 from the take-down confirmation. Results are handled as in deleteActivity: 200
     * reloads page 1, 401 shows the login dialog, and other codes show the message.
     */
    private void setActivityState(int id,int state){
        apiService.setActivitiesState(token, state, id)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<CodeBean>() {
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
                            // Reloading page 1 drops any pages added by load-more and redraws the
                            // list with the rows the server now returns.
                            initData();
                        } else if (code == 401) {
                            NiceDialog.init()
                                    .setLayoutId(R.layout.logout_dialog)
                                    .setConvertListener(new ViewConvertListener() {
                                        @Override
                                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                            TextView btn_confrim = holder.getView(R.id.btn_confrim);
                                            btn_confrim.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    ManagerThreeFragment.this.startActivity(new Intent(mActivity, LoginActivity.class));
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    })
                                    .setDimAmount(0.5f)
                                    .setMargin(40)
                                    .setOutCancel(false)
                                    .setAnimStyle(R.style.EnterExitAnimation)
                                    .show(ManagerThreeFragment.this.getFragmentManager());
                        }else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure closes the loading dialog without a message.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }
}
