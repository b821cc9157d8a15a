/*
 * Shows a list of activities fetched from the server in a RecyclerView, with pull-to-refresh,
 * paged load-more, delete after a confirmation dialog, and an edit action that opens
 * ReleaseActivitiesActivity. onCreateView binds the views and sets up the API service, the loading
 * dialog and the saved token, which initData, getMoreData and deleteActivity all read afterwards.
 * initData fetches the first page and builds a new adapter on mData; getMoreData appends later
 * pages to that same list; a successful delete calls initData again. The page field is shared by
 * refresh and load-more, and a 401 reply to the first-page request offers a way to LoginActivity.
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

public class ManagerOneFragment extends BaseFragment {

    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.recycle_order_all)
    RecyclerView recycleOrderAll;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    /**
     * apiService, dialog and token are only assigned in onCreateView, so every request method
     * needs the view to have been created first.
     */
    private ApiService apiService;
    /**
     * One loading dialog shared by all three requests: each shows it in onSubscribe and dismisses
     * it in onError or onComplete, not in onNext.
     */
    private Dialog dialog;
    /**
     * Read once from SPUtils under the key "token"; a value saved later is not picked up until the
     * view is created again.
     */
    private String token;
    /**
     * Last page requested: 1 after a reload, raised by each load-more, and lowered again when that
     * load fails.
     */
    private int page = 1;
    private ActivityManagerAdapter activityManagerAdapter;
    /**
     * The list the current adapter was built on; it is null until a first-page reply carries a
     * list, and getMoreData appends to it in place.
     */
    private List<ActivityBean.DataBeanX.DataBean> mData;

    /**
     * Keeps the parameters in the arguments Bundle, which Android restores when it recreates the
     * fragment, rather than in fields.
     */
    public static ManagerOneFragment newInstance(String param1, String param2) {
        ManagerOneFragment fragment = new ManagerOneFragment();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was created without newInstance, and then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_manager_one, container, false);
        unbinder = ButterKnife.bind(this, view);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(mActivity, null);
        token = SPUtils.getInstance().getString("token");
        recycleOrderAll.setLayoutManager(new LinearLayoutManager(mActivity));
        return view;
    }

    @Override
    protected void initView() {
        // A pull-down sets page back to 1 and reloads the first page; finishRefresh in initData's
        // onError or onComplete closes the indicator.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        // Pull-up loads the next page; getMoreData closes the indicator with finishLoadMore on
        // every path it takes.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });

    }

    /**
     * Inflates a fresh view with no parent on each call, because a view can have only one parent
     * and each empty adapter needs its own.
     */
    public View getEmptyView() {
        return LayoutInflater.from(mActivity).inflate(R.layout.empty_goods_list, null);
    }
    @Override
    protected void initData() {
        // The third argument is the page number, the same slot getMoreData fills with ++page. Here
        // it is always 1, so this call always reloads from the start, sets page back to 1 and
        // replaces mData and the adapter.
        page = 1;
        // AutoDispose ties the subscription to this fragment's lifecycle, so it is disposed when
        // the lifecycle reaches the matching end event.
        apiService.getActivityList(token,10,1,10)
                .compose(Transformers.<ActivityBean>toMain())
                .as(AutoDispose.<ActivityBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<ActivityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(ActivityBean activityBean) {
                        // Branches on the code field of the reply body: 200 loads the list, 401
                        // offers login, and any other code shows msg as a toast.
                        int code = activityBean.getCode();
                        String msg = activityBean.getMsg();
                        if (code == 200) {
                            ActivityBean.DataBeanX data = activityBean.getData();
                            if (data != null) {
                                mData = data.getData();
                                if (mData != null) {
                                    if (mData.size() > 0) {
                                        // The adapter holds mData itself rather than a copy, which
                                        // is what lets getMoreData's addAll show up after
                                        // notifyDataSetChanged.
                                        activityManagerAdapter = new ActivityManagerAdapter(R.layout.item_manager, mData);
                                        recycleOrderAll.setAdapter(activityManagerAdapter);
                                        activityManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                // position indexes mData because the adapter was
                                                // built on it; activityId is final so the dialog
                                                // listeners below can capture it.
                                                final int activityId = mData.get(position).getId();
                                                switch (view.getId()) {
                                                    case R.id.te_del:
                                                        // Asks for confirmation before deleting; the dialog
                                                        // parameter of convertView shadows the
                                                        // loading-dialog field inside these listeners.
                                                        NiceDialog.init()
                                                                .setLayoutId(R.layout.item_del_goods)     //设置dialog布局文件
                                                                .setConvertListener(new ViewConvertListener() {
                                                                    @Override
                                                                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                                        TextView tv_cancel = holder.getView(R.id.tv_cancel);
                                                                        TextView tv_confirm = holder.getView(R.id.tv_confirm);
                                                                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                dialog.dismiss();
                                                                            }

                                                                        });
                                                                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                // The delete request is sent before the confirmation
                                                                                // dialog is dismissed; on a 200 reply deleteActivity
                                                                                // reloads the list through initData.
                                                                                deleteActivity(activityId);
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                    }
                                                                })
                                                                .setDimAmount(0.3f)     //调节灰色背景透明度[0-1]
                                                                .setMargin(40)     //dialog左右两边到屏幕边缘的距离（单位：dp）
                                                                .setOutCancel(false)    //点击空白区域是否关闭dialog
                                                                .show(getFragmentManager());
                                                        break;
                                                    case R.id.te_upper:
                                                        // The editor receives the activity's id in the "id"
                                                        // extra.
                                                        Intent intent = new Intent(mActivity, ReleaseActivitiesActivity.class);
                                                        intent.putExtra("id",activityId);
                                                        mActivity.startActivity(intent);
                                                        break;
                                                }
                                            }
                                        });
                                    } else {
                                        // An empty list gets an adapter created without data whose
                                        // empty view shows the empty_goods_list layout. Example: a
                                        // reply with data.getData() of size 0 lands here, and
                                        // getMoreData then treats the next pull-up as a first
                                        // load.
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
                        }else if (code == 401){
                            // A 401 reply keeps the current list and opens a dialog whose only
                            // button starts LoginActivity and closes the dialog; this fragment
                            // stays in place.
                            NiceDialog.init()
                                    .setLayoutId(R.layout.logout_dialog)     //设置dialog布局文件
                                    .setConvertListener(new ViewConvertListener() {
                                        @Override
                                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                            TextView btn = holder.getView(R.id.btn_confrim);
                                            btn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    startActivity(new Intent(mActivity, LoginActivity.class));
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    })
                                    .setDimAmount(0.5f)     //调节灰色背景透明度[0-1]
                                    .setMargin(40)     //dialog左右两边到屏幕边缘的距离（单位：dp）
                                    .setOutCancel(false)    //点击空白区域是否关闭dialog
                                    .setAnimStyle(R.style.EnterExitAnimation)  //动画
                                    .show(getFragmentManager());

                        }else{
                            // Any code other than 200 or 401 leaves mData and the adapter
                            // unchanged and shows the server's message.
                            ToastUtils.showLong(msg);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows no message; it only closes the loading dialog and
                        // the refresh indicator, leaving the list as it was.
                        dialog.dismiss();
                        smartRefresh.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext on success, so the list is already updated when the
                        // indicators close.
                        dialog.dismiss();
                        smartRefresh.finishRefresh();
                    }
                });
    }


    public void getMoreData() {
        // Until a first page is shown, loading more loads the first page.
        if (mData == null || mData.isEmpty()) {
            smartRefresh.finishLoadMore();
            initData();
            return;
        }
        // Pre-increment: a reload leaves page at 1, so the first load-more asks for page 2. page
        // is raised before the request is sent and lowered again when the request fails.
        apiService.getActivityList(token,10,++page,10)
                .compose(Transformers.<ActivityBean>toMain())
                .as(AutoDispose.<ActivityBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<ActivityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(ActivityBean activityBean) {
                        int code = activityBean.getCode();
                        String msg = activityBean.getMsg();
                        if (code == 200) {
                            ActivityBean.DataBeanX data = activityBean.getData();
                            if (data != null) {
                                // A null data or list leaves mData and the adapter unchanged, and
                                // page keeps its raised value.
                                List<ActivityBean.DataBeanX.DataBean> moreData = data.getData();
                                if (moreData != null) {
                                    // This appends to mData, the list the adapter was built with
                                    // in initData, then redraws it. Any code other than 200 only
                                    // steps page back.
                                    mData.addAll(moreData);
                                    // notifyDataSetChanged redraws the whole list rather than only
                                    // the inserted range.
                                    activityManagerAdapter.notifyDataSetChanged();
                                }
                            }

                        } else {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load steps page back so the next pull-up asks for the same page
                        // again. Example: page 2, load-more asks for 3 and fails, page returns to
                        // 2, and the next try asks for 3 again.
                        page--;
                        dialog.dismiss();
                        smartRefresh.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        // finishLoadMore is called without a "no more data" flag, so load-more
                        // stays enabled after a short or empty page.
                        smartRefresh.finishLoadMore();
                    }
                });
    }


    @Override
    protected int setLayoutId() {
        // Returns 0; this fragment's view comes from onCreateView, which inflates
        // fragment_manager_one directly.
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the ButterKnife-bound fields recycleOrderAll and smartRefresh must no
        // longer be used.
        unbinder.unbind();
    }
    /**
     * Sends a delete request for one activity id. On code 200 it shows the message and reloads
     * from page 1 through initData; any other code, 401 included, only shows the message.
     */
    public void deleteActivity(int activityId) {
        apiService.setActivitiesDel(token,activityId)
                .compose(Transformers.<CodeBean>toMain())
                .as(AutoDispose.<CodeBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        int code = codeBean.getCode();
                        String msg = codeBean.getMsg();
                        if(code == 200){
                            ToastUtils.showLong(msg);
                            initData();
                        }else{
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is not shown to the user; it only closes the loading dialog,
                        // and the list is not reloaded.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }


}
