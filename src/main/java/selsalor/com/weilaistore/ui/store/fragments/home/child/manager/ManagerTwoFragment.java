/*
 * Shows a paged list of activities fetched from the server and lets the user take one down or open
 * it for editing. onCreateView binds the views and sets up the API service, the loading dialog and
 * the stored token. initView connects pull-to-refresh to initData and load-more to getMoreData.
 * initData replaces the adapter with page 1 or an empty view; getMoreData appends later pages to
 * the shared mData list and moves the page counter; setActivityState changes one activity's state
 * and then reloads page 1. Each request shows the shared loading dialog on subscribe, dismisses it
 * on error or completion, and answers a 401 reply with a dialog that leads to the login screen.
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
 * The fields page, mData and activityManagerAdapter are shared by the load, load-more and
 * state-change flows, so any change to one flow must keep these three consistent with the others.
 */
public class ManagerTwoFragment extends BaseFragment {

    /**
     * Bundle keys that newInstance uses to store the two string arguments and onCreate uses to
     * read them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";



    /**
     * Bound by ButterKnife in onCreateView and valid only until unbind runs in onDestroyView.
     */
    @BindView(R.id.recycle_order_all)
    RecyclerView recycleOrderAll;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private String mParam1;
    private String mParam2;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private ApiService apiService;
    /**
     * The loading indicator shared by all three requests. Each one shows it in onSubscribe and
     * dismisses it in onError or onComplete.
     */
    private Dialog dialog;
    /**
     * Read once in onCreateView from the SPUtils key "token" and sent with every request. No other
     * code in this class reads it again.
     */
    private String token;
    /**
     * The last page requested. initData sets it to 1, getMoreData raises it before each request,
     * and it is lowered again when a load-more attempt fails.
     */
    private int page = 1;
    /**
     * The rows currently shown. initData replaces it with the server list, which may be null.
     * getMoreData appends to it in place and then calls notifyDataSetChanged on the adapter built
     * from it. Click handlers read ids from it by position.
     */
    private List<ActivityBean.DataBeanX.DataBean> mData;
    private ActivityManagerAdapter activityManagerAdapter;


    /**
     * Stores both strings in the argument bundle so that onCreate can read them back, including
     * when the system recreates the fragment from its saved arguments.
     */
    public static ManagerTwoFragment newInstance(String param1, String param2) {
        ManagerTwoFragment fragment = new ManagerTwoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    protected int setLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Inflates the layout directly and binds the views with ButterKnife. The API service, loading
     * dialog and token assigned here are used by initData, getMoreData and setActivityState, so
     * none of those can run before this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager_two, container, false);
        unbinder = ButterKnife.bind(this, view);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(mActivity, null);
        token = SPUtils.getInstance().getString("token");
        // A vertical list. Without a layout manager the RecyclerView would lay out no rows.
        recycleOrderAll.setLayoutManager(new LinearLayoutManager(mActivity));
        return view;
    }

    /**
     * Pull-down starts over from page 1 through initData. Pull-up calls getMoreData, which falls
     * back to initData while nothing is listed yet.
     */
    @Override
    protected void initView() {
        //设置下拉刷新监听
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        //设置加载更多监听
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });
    }

    //设置空视图
    public View getEmptyView() {
        // Inflated without a parent, so each call makes a fresh view and each empty adapter gets
        // its own instance.
        return LayoutInflater.from(mActivity).inflate(R.layout.empty_goods_list, null);
    }

    @Override
    protected void initData() {
        // Always requests page 1 with page size 10 and sets the page counter back to 1. The list
        // and adapter are rebuilt from scratch on each call.
        page = 1;
        // The arguments are the token, a page size of 10, page 1 and a trailing 1 that getMoreData
        // also passes. AutoDispose ties the subscription to this fragment's lifecycle.
        apiService.getActivityList(token, 10, 1, 1)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<ActivityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown before the request runs. Both onError and onComplete dismiss it.
                        dialog.show();
                    }

                    @Override
                    public void onNext(ActivityBean activityBean) {
                        // Code 200 lists the rows or shows the empty view, 201 shows the empty
                        // view, 401 offers a way back to login, and any other code toasts the
                        // server message. If the reply is 200 but the data object is null, nothing
                        // changes and the previous adapter stays.
                        int code = activityBean.getCode();
                        String msg = activityBean.getMsg();
                        if (code == 200) {
                            ActivityBean.DataBeanX data = activityBean.getData();
                            if (data != null) {
                                mData = data.getData();
                                // If the list is null, the empty view replaces the previous
                                // contents.
                                if (mData != null) {
                                    if (mData.size() > 0) {
                                        // A new adapter is built on every successful load, so the
                                        // click listener below is attached again each time. It
                                        // reads mData when a click happens, not when it is
                                        // attached.
                                        activityManagerAdapter = new ActivityManagerAdapter(R.layout.item_manager, mData);
                                        recycleOrderAll.setAdapter(activityManagerAdapter);
                                        //操作点击
                                        activityManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                // The id comes from mData at the clicked position,
                                                // so rows appended by load-more map to their
                                                // appended entries.
                                                int id = mData.get(position).getId();
                                                // Only the te_lower and te_upper child views are
                                                // handled. With no default branch, any other child
                                                // id does nothing.
                                                switch (view.getId()) {
                                                    // Asks for confirmation in a dialog that an outside
                                                    // touch cannot close, because setOutCancel is false.
                                                    // Cancel only closes the dialog.
                                                    case R.id.te_lower:
                                                        //下架活动
                                                        NiceDialog.init()
                                                                .setLayoutId(R.layout.item_lower_goods)
                                                                .setConvertListener(new ViewConvertListener() {
                                                                    @Override
                                                                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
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
                                                                                // State 0 is sent for the take-down action. After a
                                                                                // successful change, setActivityState reloads page 1.
                                                                                setActivityState(id, 0);
                                                                                // Closes the confirmation dialog right after the
                                                                                // request starts. The loading dialog that
                                                                                // setActivityState shows is a separate object.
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
                                                    // Opens the release screen with the activity id
                                                    // under the "id" extra.
                                                    case R.id.te_upper:
                                                        //编辑活动信息
                                                        Intent intent = new Intent(mActivity, ReleaseActivitiesActivity.class);
                                                        intent.putExtra("id", id);
                                                        mActivity.startActivity(intent);
                                                        break;
                                                }
                                            }
                                        });


                                    } else {
                                        // An adapter with no rows. setEmptyView makes the list
                                        // show the empty layout instead.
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
                            // Code 201 is treated the same as an empty list.
                            activityManagerAdapter = new ActivityManagerAdapter(R.layout.empty_goods_list);
                            activityManagerAdapter.setEmptyView(getEmptyView());
                            recycleOrderAll.setAdapter(activityManagerAdapter);
                        } else if (code == 401) {
                            // An outside touch cannot close this dialog. Its only button starts
                            // LoginActivity and then closes the dialog.
                            NiceDialog.init()
                                    .setLayoutId(R.layout.logout_dialog)
                                    .setConvertListener(new ViewConvertListener() {
                                        @Override
                                        public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                                            TextView btn_confrim = holder.getView(R.id.btn_confrim);
                                            btn_confrim.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(mActivity, LoginActivity.class);
                                                    startActivity(intent);
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    })
                                    .setDimAmount(0.5f)
                                    .setMargin(40)
                                    .setOutCancel(false)
                                    .setAnimStyle(R.style.EnterExitAnimation)
                                    .show(getFragmentManager());
                        } else {
                            // Any other code shows the server message and leaves the list as it
                            // was.
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only stops the indicators. The list keeps what it showed
                        // before, and no message appears.
                        dialog.dismiss();
                        smartRefresh.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        // finishRefresh ends the pull-down indicator even when getMoreData started
                        // this load.
                        dialog.dismiss();
                        smartRefresh.finishRefresh();
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. The bound view fields must not be used after this.
        unbinder.unbind();
    }

    //加载更多数据
    public void getMoreData() {
        // Until a first page is shown, loading more loads the first page.
        if (mData == null || mData.isEmpty()) {
            // The load-more indicator is ended here because initData only ends the refresh
            // indicator.
            smartRefresh.finishLoadMore();
            initData();
            return;
        }
        // The counter is advanced before the request is sent and stepped back when it fails. For
        // example, after the first load page is 1 and this call asks for page 2. After one failed
        // attempt the next call asks for page 2 again.
        apiService.getActivityList(token, 10, ++page, 1)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<ActivityBean>() {
                    // Reply handling here never builds an empty view and never shows the login
                    // dialog. Only a 200 reply with data changes the list.
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(ActivityBean activityBean) {
                        int code = activityBean.getCode();
                        String msg = activityBean.getMsg();
                        // The adapter is not rebuilt on append, so the click listener set by
                        // initData keeps working for the longer list.
                        if (code == 200) {
                            ActivityBean.DataBeanX data = activityBean.getData();
                            if (data != null) {
                                List<ActivityBean.DataBeanX.DataBean> dataBeanList = data.getData();
                                // Appending only happens once an initial load has set mData.
                                // Non-200 codes step the page back without any message.
                                if (dataBeanList != null && mData != null) {
                                    //将加载数据添加
                                    mData.addAll(dataBeanList);
                                    // notifyDataSetChanged rebinds every row, so rows that were
                                    // already shown are redrawn too.
                                    activityManagerAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        page--;
                        dialog.dismiss();
                        // The load-more indicator is ended on both failure and completion.
                        smartRefresh.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        smartRefresh.finishLoadMore();
                    }
                });
    }


    /**
     * Sends the new state and the activity id together with the token. Code 200 toasts the message
     * and reloads page 1, 401 opens the login dialog, and any other code toasts the message. An
     * error only dismisses the loading dialog, with no message.
     */
    private void setActivityState(int id, int state) {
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
                            // Reloading rebuilds the adapter from page 1, so rows added by
                            // load-more are dropped and page goes back to 1.
                            initData();
                        } else if (code == 401) {
                            NiceDialog.init()
                                    .setLayoutId(R.layout.logout_dialog)
                                    .setConvertListener(new ViewConvertListener() {
                                        @Override
                                        public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                                            TextView btn_confrim = holder.getView(R.id.btn_confrim);
                                            btn_confrim.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(mActivity, LoginActivity.class);
                                                    startActivity(intent);
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    })
                                    .setDimAmount(0.5f)
                                    .setMargin(40)
                                    .setOutCancel(false)
                                    .setAnimStyle(R.style.EnterExitAnimation)
                                    .show(getFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // There is no refresh indicator to finish here, because no pull gesture
                        // starts this request.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

}
