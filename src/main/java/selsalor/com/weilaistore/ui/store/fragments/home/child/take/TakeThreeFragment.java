/*
 * Shows a paged list of orders from getOrderList in a RecyclerView with pull-to-refresh and
 * load-more. initData always fetches page 1 and builds a new adapter over mData, and getMoreData
 * appends later pages to that list. Row taps open TakeDetailsActivity, and each row's child
 * buttons open either the details or EvaluateActivity, passing the order id. apiService, dialog
 * and token come from onCreateView and must be set before either request runs.
 */
package selsalor.com.weilaistore.ui.store.fragments.home.child.take;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.SelfMadeOrderAdapter;
import selsalor.com.weilaistore.base.BaseFragment;
import selsalor.com.weilaistore.bean.OrderListBean;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.ui.store.activity.home.EvaluateActivity;
import selsalor.com.weilaistore.ui.store.activity.home.TakeDetailsActivity;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TakeThreeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TakeThreeFragment extends BaseFragment {
    /**
     * Keys for the arguments Bundle written by newInstance and read in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.recycle_take_all)
    RecyclerView recycleTakeAll;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Page counter shared by both loaders: set to 1 by initData, pre-incremented by getMoreData,
     * and decremented when that request fails.
     */
    private int page = 1;
    /**
     * Either an adapter over mData or an empty-view adapter, depending on the last first-page
     * result.
     */
    private SelfMadeOrderAdapter selfMadeOrderAdapter;
    /**
     * Loading dialog opened in each request's onSubscribe and closed in its terminal callback.
     */
    private Dialog dialog;
    private ApiService apiService;
    /**
     * Token read once per view creation and sent with each order-list request.
     */
    private String token;
    /**
     * List shown by the adapter. Click handlers look up order ids in it by position, so appended
     * pages stay in step with the rows.
     */
    private List<OrderListBean.DataBeanX.OrderBean.DataBean> mData;
    Unbinder unbinder;

    public TakeThreeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TakeThreeFragment.
     */
    public static TakeThreeFragment newInstance(String param1, String param2) {
        // Storing the values in the arguments Bundle lets them survive the framework recreating
        // the fragment through the empty constructor.
        TakeThreeFragment fragment = new TakeThreeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment wasn't made by newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_take_three, container, false);
        // The bind must come before recycleTakeAll is used on the next line.
        unbinder = ButterKnife.bind(this, view);
        recycleTakeAll.setLayoutManager(new LinearLayoutManager(mActivity));
        // Every request below uses these three fields without checking them, so onCreateView has
        // to run first.
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(mActivity, null);
        token = SPUtils.getInstance().getString("token");
        return view;
    }

    @Override
    protected void initView() {
        // Refresh resets to page 1 through initData; load-more goes through getMoreData.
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

    //空视图
    public View getEmptyView() {
        // A new placeholder view each time, since a view can be the empty view of only one
        // adapter.
        return LayoutInflater.from(mActivity).inflate(R.layout.empty_order_list, null);
    }

    @Override
    protected void initData() {
        page = 1;
        // Page 1 is passed literally; the last argument is 3 here and 2 in TakeOneFragment. The
        // subscription is disposed when the view lifecycle reaches ON_DESTROY.
        apiService.getOrderList(token, 10, 1, 2, 3)
                .compose(Transformers.<OrderListBean>toMain())
                .as(AutoDispose.<OrderListBean>autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<OrderListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        int code = orderListBean.getCode();
                        String msg = orderListBean.getMsg();
                        // 200 rebuilds the list, 401 goes to login via LoginUtils, and other codes
                        // only toast msg.
                        if (code == 200) {
                            //先判断是否有数据
                            OrderListBean.DataBeanX data = orderListBean.getData();
                            // A null data or order leaves the screen unchanged. A null list sets
                            // mData to null, so the next load-more triggers initData.
                            if (data != null) {
                                OrderListBean.DataBeanX.OrderBean order = data.getOrder();
                                if (order != null) {
                                    mData = order.getData();
                                    if (mData != null) {
                                        if (mData.size() > 0
                                                ) {
                                            // The adapter wraps mData directly, so getMoreData can
                                            // append to mData and just notify.
                                            selfMadeOrderAdapter = new SelfMadeOrderAdapter(R.layout.item_store_order, mData);
                                            recycleTakeAll.setAdapter(selfMadeOrderAdapter);
                                            selfMadeOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    // mData is read when the row is clicked, so the
                                                    // position also covers rows appended later.
                                                    int order_id = mData.get(position).getId();
                                                    Intent intent = new Intent(mActivity, TakeDetailsActivity.class);
                                                    intent.putExtra("order_id", order_id);
                                                    startActivity(intent);
                                                }
                                            });
                                            selfMadeOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                @Override
                                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                    // Both buttons pass the same extra key "order_id"
                                                    // that row taps use.
                                                    final int order_id = mData.get(position).getId();
                                                    int status = mData.get(position).getStatus();
                                                    Intent intent;
                                                    switch (view.getId()) {

                                                        case R.id.te_order_details:
                                                            intent = new Intent(mActivity, TakeDetailsActivity.class);
                                                            intent.putExtra("order_id", order_id);
                                                            startActivity(intent);
                                                            break;
                                                        // The evaluate button opens EvaluateActivity for the
                                                        // tapped row's order.
                                                        case R.id.te_order_evaluate:
                                                            intent = new Intent(mActivity, EvaluateActivity.class);
                                                            intent.putExtra("order_id", order_id);
                                                            startActivity(intent);
                                                            break;


                                                    }
                                                }
                                            });
                                        } else {
                                            // No-data constructor plus setEmptyView shows the
                                            // placeholder. The empty mData makes getMoreData call
                                            // initData instead of paging.
                                            selfMadeOrderAdapter = new SelfMadeOrderAdapter(R.layout.empty_order_list);
                                            selfMadeOrderAdapter.setEmptyView(getEmptyView());
                                            recycleTakeAll.setAdapter(selfMadeOrderAdapter);
                                        }
                                    }
                                }
                            }

                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(mActivity, getFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismiss and finish the refresh on both error and completion, so the
                        // indicator stops either way.
                        dialog.dismiss();
                        smartRefresh.finishRefresh();

                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        smartRefresh.finishRefresh();
                    }
                });
    }

    /**
     * Fetches the next page and appends it. The guard below ensures selfMadeOrderAdapter exists
     * and wraps mData before notifyDataSetChanged is called.
     */
    public void getMoreData() {
        // Until a first page is shown, loading more loads the first page.
        if (mData == null || mData.isEmpty()) {
            smartRefresh.finishLoadMore();
            initData();
            return;
        }
        // With page at 1, this asks for 2; a failure sets page back to 1, so the retry asks for 2
        // again.
        apiService.getOrderList(token, 10, ++page, 2, 3)
                .compose(Transformers.<OrderListBean>toMain())
                .as(AutoDispose.<OrderListBean>autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<OrderListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        int code = orderListBean.getCode();
                        String msg = orderListBean.getMsg();
                        if (code == 200) {
                            //先判断是否有数据
                            OrderListBean.DataBeanX data = orderListBean.getData();
                            if (data != null) {
                                OrderListBean.DataBeanX.OrderBean order = data.getOrder();
                                if (order != null) {
                                    List<OrderListBean.DataBeanX.OrderBean.DataBean> newData = order.getData();
                                    if (newData!=null){
                                        // Adds rows in place; an empty page leaves the list the
                                        // same but keeps the increment.
                                        mData.addAll(newData);
                                        selfMadeOrderAdapter.notifyDataSetChanged();
                                    }

                                }
                            }
                        } else {
                            // Any code other than 200, 401 included, undoes the increment and
                            // toasts the message.
                            page--;
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Roll back so the failed page is requested again next time.
                        page--;
                        dialog.dismiss();
                        smartRefresh.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        // Ends the load-more gesture that started this request.
                        smartRefresh.finishLoadMore();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings; the lifecycle-bound subscriptions end at the same
        // ON_DESTROY.
        unbinder.unbind();
    }

    @Override
    protected int setLayoutId() {
        // Returns 0; onCreateView inflates fragment_take_three itself.
        return 0;
    }
}
