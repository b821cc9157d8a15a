/*
 * Shows one server-filtered list of store orders in a pull-to-refresh RecyclerView and lets the
 * user open an order's details or its logistics screen. onCreateView binds the views and reads the
 * saved token. initView wires pull-down to initData, which replaces mData and builds a fresh
 * adapter from page 1, and pull-up to getMoreData, which appends the next page to mData. Both
 * requests share one loading dialog, shown on subscribe and dismissed on error or completion, and
 * page is rolled back whenever a next-page request fails.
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
import selsalor.com.weilaistore.ui.store.activity.home.LookLogisticsActivity;
import selsalor.com.weilaistore.ui.store.activity.home.OrderDetailsActivity;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderTwoFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recycle_order_all)
    RecyclerView recycleOrderAll;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private String mParam1;
    private String mParam2;
    Unbinder unbinder;
    /**
     * Rows currently shown. It is replaced by each first-page load and grown by getMoreData, and
     * the click listeners look rows up in it by adapter position.
     */
    private List<OrderListBean.DataBeanX.OrderBean.DataBean> mData;

    /**
     * Rebuilt on every successful first-page load: built over mData with click listeners when
     * there are rows, or with no data and an empty view when there are none.
     */
    private OrderManagerAdapter orderManagerAdapter;
    /**
     * The last page requested. It is reset to 1 by refresh and initData, and raised before each
     * pull-up request; two pull-ups after a fresh load leave it at 3.
     */
    private int page = 1;

    private ApiService apiService;
    /**
     * One loading dialog used by both requests, created again with each view.
     */
    private Dialog dialog;
    /**
     * Read once in onCreateView, so a token stored afterwards is only used once the view is
     * created again.
     */
    private String token;

    public OrderTwoFragment() {
    }

    /**
     * Keeps both strings in the arguments Bundle so onCreate can read them back after Android
     * recreates the fragment.
     */
    public static OrderTwoFragment newInstance(String param1, String param2) {
        OrderTwoFragment fragment = new OrderTwoFragment();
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

    /**
     * The layout is inflated in onCreateView below, which does not read this value.
     */
    @Override
    protected int setLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_two, container, false);
        // Binding must come before recycleOrderAll is used on the next line, since @BindView
        // fields stay null until then.
        unbinder = ButterKnife.bind(this, view);
        recycleOrderAll.setLayoutManager(new LinearLayoutManager(mActivity));

        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(mActivity, null);

        token = SPUtils.getInstance().getString("token");


        return view;
    }

    @Override
    protected void initView() {
        // Pull-down restarts from page 1; initData stops the animation in its onError or
        // onComplete.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });

        // Pull-up loads the next page; getMoreData stops the animation on every path, including
        // its early return.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });
    }

    /**
     * Inflated without a parent, so the root layout params are not applied; each call makes a new
     * view.
     */
    public View getEmptyView(){
        return LayoutInflater.from(mActivity).inflate(R.layout.empty_order_list, null);
    }

    @Override
    protected void initData() {
        page = 1;

        // The third argument is the page, fixed at 1 here. The last argument, 2, is the only
        // request value that differs from OrderThreeFragment's list. AutoDispose ties the
        // subscription to this fragment's view.
        apiService.getOrderList(token,10,1,1,2).compose(Transformers.<OrderListBean>toMain())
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
                        // Only code 200 changes the list. 401 opens the login flow, and other
                        // codes toast the message and keep the current rows.
                        if (code==200){
                            OrderListBean.DataBeanX data = orderListBean.getData();
                            if (data!=null){

                                OrderListBean.DataBeanX.OrderBean order = data.getOrder();
                                if (order!=null){

                                    // Replaces the list, dropping rows appended by earlier
                                    // pull-ups so it matches page 1 again.
                                    mData = order.getData();
                                    if (mData != null && mData.size()>0) {

                                        if (mData != null) {
                                            // A new adapter is made per load. The listeners read
                                            // mData when tapped, so rows appended later by
                                            // getMoreData are also reached.
                                            orderManagerAdapter = new OrderManagerAdapter(R.layout.item_store_order, mData);
                                            recycleOrderAll.setAdapter(orderManagerAdapter);
                                            orderManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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
                                                    int order_id = mData.get(position).getId();
                                                    // Only the details and logistics buttons act; other
                                                    // child ids fall through. Both screens get the same
                                                    // "order_id" extra.
                                                    switch (view.getId()) {

                                                        case R.id.te_order_details:  //查看详情

                                                            Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
                                                            intent.putExtra("order_id", order_id);
                                                            startActivity(intent);
                                                            break;
                                                        case R.id.te_order_evaluate:  //查看物流

                                                            Intent intentLogistics = new Intent(mActivity, LookLogisticsActivity.class);
                                                            intentLogistics.putExtra("order_id", order_id);
                                                            startActivity(intentLogistics);
                                                            break;

                                                    }
                                                }
                                            });
                                        }
                                    }else {
                                        // With no rows, mData is null or empty, so getMoreData
                                        // reloads page 1 instead of appending to this adapter,
                                        // which was not built over mData.
                                        orderManagerAdapter = new OrderManagerAdapter(R.layout.empty_order_list);
                                        orderManagerAdapter.setEmptyView(getEmptyView());
                                        recycleOrderAll.setAdapter(orderManagerAdapter);
                                    }
                                }
                            }
                        }else if(code==401){

                            LoginUtils.setJumpLogin(mActivity,getFragmentManager());

                        }else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows no message; it only closes the dialog and ends the
                        // pull-down animation, keeping the old rows.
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

    public void getMoreData(){
        // Until a first page is shown, loading more loads the first page.
        if (mData == null || mData.isEmpty()) {
            smartRefresh.finishLoadMore();
            initData();
            return;
        }
        // Pre-increment: after a fresh load page is 1, so this request asks for page 2.
        apiService.getOrderList(token,10,++page,1,2).compose(Transformers.<OrderListBean>toMain())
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
                        if (code==200){

                            OrderListBean.DataBeanX data = orderListBean.getData();
                            if (data!=null){

                                OrderListBean.DataBeanX.OrderBean order = data.getOrder();
                                // A 200 with no order data appends nothing, yet page stays
                                // advanced.
                                if (order!=null && order.getData()!=null){


                                    List<OrderListBean.DataBeanX.OrderBean.DataBean> newData = order.getData();
                                    // Appends to the list the current adapter was built over, then
                                    // redraws all rows.
                                    mData.addAll(newData);
                                    orderManagerAdapter.notifyDataSetChanged();


                                }
                            }

                        }else {
                            // Every code except 200, 401 included, rolls page back; a failed
                            // request for page 3 returns page to 2, so the next pull-up retries
                            // page 3.
                            page--;
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same rollback on a network failure, so the same page is requested next
                        // time.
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
        // Releases the view bindings; the bound fields must not be used after this.
        unbinder.unbind();
    }
}
