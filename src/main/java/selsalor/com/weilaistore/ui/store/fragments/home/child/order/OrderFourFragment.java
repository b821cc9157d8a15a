/*
 * Shows a pull-to-refresh, paged list of orders fetched through getOrderList with the trailing
 * arguments 1 and 3, and lets the user open an order's details or its evaluation screen.
 * onCreateView binds the views and prepares the API service, loading dialog and stored token that
 * the requests use, so initData and getMoreData must run after it. initData fetches the first page
 * and replaces both mData and the adapter. getMoreData appends later pages to the same mData and
 * moves page back when a request fails. Each request shows the shared loading dialog and, when its
 * stream ends, hides it and ends the matching refresh or load-more state.
 */
package selsalor.com.weilaistore.ui.store.fragments.home.child.order;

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
import selsalor.com.weilaistore.adapter.OrderManagerAdapter;
import selsalor.com.weilaistore.base.BaseFragment;
import selsalor.com.weilaistore.bean.OrderListBean;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.ui.store.activity.home.EvaluateActivity;
import selsalor.com.weilaistore.ui.store.activity.home.OrderDetailsActivity;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderFourFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;
    Unbinder unbinder;
    @BindView(R.id.recycle_order_all)
    RecyclerView recycleOrderAll;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private ApiService apiService;
    /**
     * Number of the last page requested. initData sets it to 1. getMoreData increments it before
     * sending and decrements it again if the response code is not 200 or the request errors: for
     * example, 2 becomes 3 for the call and drops back to 2 on failure.
     */
    private int page = 1;
    private OrderManagerAdapter orderManagerAdapter;
    /**
     * Rows currently listed. Each first-page load replaces it and getMoreData appends to it. When
     * it is null or empty, no first page is shown, and getMoreData falls back to initData.
     */
    private List<OrderListBean.DataBeanX.OrderBean.DataBean> mData;
    private Dialog dialog;
    /**
     * Read once from SPUtils when the view is created, so a token stored later is only used after
     * the view is recreated.
     */
    private String token;


    public OrderFourFragment() {
    }

    /**
     * Stores both strings in the arguments Bundle, which the framework keeps across fragment
     * recreation. onCreate copies them back into mParam1 and mParam2.
     */
    public static OrderFourFragment newInstance(String param1, String param2) {
        OrderFourFragment fragment = new OrderFourFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_four, container, false);
        // ButterKnife fills recycleOrderAll and smartRefresh here, so neither may be used before
        // this call or after the unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        recycleOrderAll.setLayoutManager(new LinearLayoutManager(mActivity));
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(mActivity, null);
        token = SPUtils.getInstance().getString("token");
        return rootView;
    }

    @Override
    protected int setLayoutId() {
        // Returns 0. The layout this fragment shows is the one inflated in onCreateView.
        return 0;
    }

    @Override
    protected void initView() {

        // The spinner started by a pull is ended by finishRefresh in initData's onError or
        // onComplete.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        // The load-more footer is ended by getMoreData's callbacks, or at once when there is no
        // first page yet.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });
    }

    public View getEmptyView() {
        return LayoutInflater.from(mActivity).inflate(R.layout.empty_order_list, null);
    }

    @Override
    protected void initData() {
        // Resetting here means every first-page load, including one started from getMoreData, puts
        // the counter back, so the next load more asks for page 2.
        page = 1;

        // Page size 10, page 1. AutoDispose ties the subscription to this fragment's view so
        // callbacks stop once the view is destroyed.
        apiService.getOrderList(token, 10, 1, 1, 3)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<OrderListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        // Code 200 means success, 401 sends the user to login through LoginUtils,
                        // and any other code shows the server message as a toast. Request failures
                        // go to onError instead, which shows no message.
                        int code = orderListBean.getCode();
                        String msg = orderListBean.getMsg();
                        if (code == 200) {
                            OrderListBean.DataBeanX data = orderListBean.getData();
                            if (data != null) {
                                OrderListBean.DataBeanX.OrderBean order = data.getOrder();
                                if (order != null) {
                                    // mData is replaced, not appended, so a refresh drops pages
                                    // loaded earlier. A new adapter is then built on this list,
                                    // and the previous adapter is discarded.
                                    mData = order.getData();
                                    if (mData != null && mData.size() > 0) {
                                        if (mData != null) {
                                            orderManagerAdapter = new OrderManagerAdapter(R.layout.item_store_order, mData);
                                            recycleOrderAll.setAdapter(orderManagerAdapter);
                                            orderManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    // position indexes mData directly. Later pages are
                                                    // only added at the end, so earlier positions stay
                                                    // valid.
                                                    int id = mData.get(position).getId();
                                                    Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
                                                    intent.putExtra("order_id", id);
                                                    startActivity(intent);
                                                }
                                            });
                                            orderManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                @Override
                                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                    int status = mData.get(position).getStatus();
                                                    final int order_id = mData.get(position).getId();
                                                    // Only the details and evaluate buttons react;
                                                    // clicks on any other child view fall through the
                                                    // switch and do nothing. Both buttons pass the order
                                                    // id under the extra key order_id.
                                                    switch (view.getId()) {
                                                        case R.id.te_order_details:
                                                            Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
                                                            intent.putExtra("order_id", order_id);
                                                            startActivity(intent);
                                                            break;
                                                        case R.id.te_order_evaluate:
                                                            Intent intentEvaluate = new Intent(mActivity, EvaluateActivity.class);
                                                            intentEvaluate.putExtra("order_id", order_id);
                                                            startActivity(intentEvaluate);
                                                            break;
                                                    }

                                                }
                                            });
                                        }
                                    } else {
                                        // With no rows, an adapter without data shows the view
                                        // from getEmptyView. mData stays null or empty, so the
                                        // next load more calls initData again.
                                        orderManagerAdapter = new OrderManagerAdapter(R.layout.empty_order_list);
                                        orderManagerAdapter.setEmptyView(getEmptyView());
                                        recycleOrderAll.setAdapter(orderManagerAdapter);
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
                        // Both end paths dismiss the dialog and stop the refresh spinner, so the
                        // pull indicator does not keep spinning after a failure.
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

    public void getMoreData() {
        // Until a first page is shown, loading more loads the first page.
        if (mData == null || mData.isEmpty()) {
            // finishLoadMore is needed here because initData's callbacks only end the refresh
            // state, which would leave the load-more footer spinning.
            smartRefresh.finishLoadMore();
            initData();
            return;
        }
        // The pre-increment requests the page after the last one shown. With page at 1 after a
        // first load, this asks for page 2.
        apiService.getOrderList(token, 10, ++page, 1, 3)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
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
                            OrderListBean.DataBeanX data = orderListBean.getData();
                            if (data != null) {
                                OrderListBean.DataBeanX.OrderBean order = data.getOrder();
                                if (order != null && order.getData() != null) {

                                    List<OrderListBean.DataBeanX.OrderBean.DataBean> orders = order.getData();
                                    // New rows are appended to mData, the list the adapter was
                                    // built with, and notifyDataSetChanged redraws the whole list.
                                    // A 200 response without order data leaves page advanced.
                                    mData.addAll(orders);
                                    orderManagerAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Any code other than 200, including 401, undoes the increment so the
                            // same page is requested on the next load more. This path does not
                            // redirect to login.
                            page--;
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also moves page back, for example from 3 to 2, so the
                        // failed page is retried next time.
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
        // Releases the ButterKnife bindings; recycleOrderAll and smartRefresh must not be touched
        // after this.
        unbinder.unbind();
    }
}
