/*
 * Shows a list of orders from ApiService.getOrderList, where pull-to-refresh reloads the first
 * page and load-more appends later pages to the same list the adapter shows. The token is read
 * from SPUtils when the view is created and is sent with every request. One loading dialog is
 * shown when each request subscribes and is dismissed when it errors or completes. Tapping a row
 * or its details button opens TakeDetailsActivity with the order id, while the return button asks
 * for confirmation and then calls setReturnGoods, which reloads the first page on success.
 * Load-more only appends once initData has filled mData; until then it falls back to initData.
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
import selsalor.com.weilaistore.adapter.SelfMadeOrderAdapter;
import selsalor.com.weilaistore.base.BaseFragment;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.bean.OrderListBean;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.ui.store.activity.home.TakeDetailsActivity;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Use the {@link TakeTwoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TakeTwoFragment extends BaseFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled in onCreate from the arguments that newInstance stored; they stay null when the
     * fragment was built without arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Set in onCreateView and released in onDestroyView; the two bound views below are only usable
     * between those calls.
     */
    Unbinder unbinder;
    @BindView(R.id.recycle_take_all)
    RecyclerView recycleTakeAll;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private ApiService apiService;
    private String token;
    /**
     * One loading dialog shared by all three requests. Each request shows it in onSubscribe and
     * dismisses it in onError or onComplete.
     */
    private Dialog dialog;
    /**
     * Number of the last page that getMoreData requested. initData and the refresh listener reset
     * it to 1, and getMoreData moves it forward and back.
     */
    private int page = 1;
    /**
     * The list object handed to the adapter, so rows that getMoreData appends to it show up after
     * notifyDataSetChanged. It is null until the first successful load and can become null again
     * if a response has no list.
     */
    private List<OrderListBean.DataBeanX.OrderBean.DataBean> mData;
    /**
     * Replaced by a new instance on every successful first-page load. getMoreData notifies
     * whichever instance is current.
     */
    private SelfMadeOrderAdapter selfMadeOrderAdapter;

    public TakeTwoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TakeTwoFragment.
     */
    public static TakeTwoFragment newInstance(String param1, String param2) {
        // Stores both values in the fragment's arguments Bundle, which the framework keeps when it
        // recreates the fragment; onCreate reads them back from there.
        TakeTwoFragment fragment = new TakeTwoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created through the empty constructor has no arguments, and this check leaves
        // both fields null in that case.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int setLayoutId() {
        // This fragment inflates its own layout in onCreateView rather than returning a layout id
        // here.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_take_two, container, false);
        // Binding must come before the next line, because recycleTakeAll is only assigned by this
        // call.
        unbinder = ButterKnife.bind(this, view);
        recycleTakeAll.setLayoutManager(new LinearLayoutManager(mActivity));
        apiService = RetrofitUtils.getInstance().getApiService();
        //网络加载弹出框
        dialog = CustomProgressDialog.createLoadingDialog(mActivity, null);
        // Read only once per view creation. Later requests keep using this value even if the
        // stored token changes in the meantime.
        token = SPUtils.getInstance().getString("token");
        return view;
    }

    @Override
    protected void initView() {
        // A pull resets page to 1 before reloading, so a later load-more asks for page 2 again
        // rather than continuing from the old count.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        // Load-more does not touch page itself; getMoreData decides whether to append or to fall
        // back to a full reload.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });
    }

    //空布局
    public View getEmptyView() {
        // Inflated with a null parent, so the root's layout_ attributes are not applied; the
        // adapter's setEmptyView attaches the view to its own container.
        return LayoutInflater.from(mActivity).inflate(R.layout.empty_order_list, null);
    }

    @Override
    protected void initData() {
        page = 1;
        // This call always sends a literal 1 where getMoreData sends page, so it reloads the first
        // page, and page is reset to 1 above, also for a reload started from setReturnGoods.
        apiService.getOrderList(token, 10, 1, 2, 5)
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
                        // Code 200 rebuilds the list, 401 hands over to LoginUtils for login, and
                        // any other code only shows the server message. In the last two cases the
                        // current adapter and mData stay as they were.
                        if (code == 200) {
                            OrderListBean.DataBeanX data = orderListBean.getData();
                            // If data, order or the list is null, the step simply stops. The old
                            // adapter stays on screen, but mData may already have been set to null
                            // by the assignment below.
                            if (data != null) {
                                OrderListBean.DataBeanX.OrderBean order = data.getOrder();
                                if (order != null) {
                                    mData = order.getData();
                                    if (mData != null) {
                                        if (mData.size() > 0) {
                                            // A new adapter is created for every successful load
                                            // with rows, so listeners are set again below on the
                                            // new instance.
                                            selfMadeOrderAdapter = new SelfMadeOrderAdapter(R.layout.item_store_order, mData);
                                            recycleTakeAll.setAdapter(selfMadeOrderAdapter);
                                            selfMadeOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    // The position indexes mData directly. This works
                                                    // because the adapter was built on this same list,
                                                    // including rows that getMoreData appended.
                                                    int id = mData.get(position).getId();
                                                    Intent intent = new Intent(mActivity, TakeDetailsActivity.class);
                                                    intent.putExtra("order_id", id);
                                                    startActivity(intent);
                                                }
                                            });
                                            selfMadeOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                @Override
                                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                    // order_id is final so the confirm button's listener
                                                    // inside the dialog can capture it.
                                                    final int order_id = mData.get(position).getId();
                                                    int status = mData.get(position).getStatus();
                                                    switch (view.getId()) {
                                                        case R.id.te_order_out:
                                                            // Asks for confirmation before the return request is
                                                            // sent. Cancel only closes the dialog, and confirm
                                                            // sends the request and then closes it.
                                                            NiceDialog.init()
                                                                    .setLayoutId(R.layout.item_return_goods)//设置弹出框布局id
                                                                    .setConvertListener(new ViewConvertListener() {      //进行相关View操作的回调
                                                                        @Override
                                                                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                                            holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    dialog.dismiss();
                                                                                }
                                                                            });
                                                                            holder.getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    //设置退货
                                                                                    setReturnGoods(order_id);
                                                                                    // setReturnGoods only starts an asynchronous
                                                                                    // request, so the confirmation closes right away and
                                                                                    // the loading dialog takes over.
                                                                                    dialog.dismiss();
                                                                                }
                                                                            });
                                                                        }
                                                                    })
                                                                    .setDimAmount(0.3f)     //调节灰色背景透明度[0-1]
                                                                    .setMargin(40)
                                                                    .setOutCancel(false)   //点击外部不取消
                                                                    .show(getFragmentManager());
                                                            break;
                                                        case R.id.te_order_details:
                                                            Intent intent = new Intent(mActivity, TakeDetailsActivity.class);
                                                            intent.putExtra("order_id", order_id);
                                                            startActivity(intent);
                                                            break;
                                                    }
                                                }
                                            });
                                        } else {
                                            // With an empty list the adapter gets no data and
                                            // shows the empty view instead. mData stays an empty
                                            // list, so the next load-more calls initData again.
                                            selfMadeOrderAdapter = new SelfMadeOrderAdapter(R.layout.empty_order_list);
                                            selfMadeOrderAdapter.setEmptyView(getEmptyView());
                                            recycleTakeAll.setAdapter(selfMadeOrderAdapter);
                                        }
                                    }
                                }
                            }
                        }else if (code==401){
                            //跳转到登录界面
                            LoginUtils.setJumpLogin(mActivity,getFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    // A failed first-page load shows no message and leaves the list and page as
                    // they were; it only stops the dialog and the refresh animation.
                    @Override
                    public void onError(Throwable e) {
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

    //加载更多
    public void getMoreData() {
        // Until a first page is shown, loading more loads the first page.
        if (mData == null || mData.isEmpty()) {
            // The load-more animation is ended here because initData only ends refresh animations,
            // not load-more ones.
            smartRefresh.finishLoadMore();
            initData();
            return;
        }
        // page is advanced before the request is made and stepped back if the request fails or
        // answers another code than 200. After a refresh the first load-more asks for page 2.
        page = page + 1;
        // Example: after a refresh, page is 1, so this call asks for page 2. If it fails, page
        // returns to 1 and the next load-more asks for page 2 again.
        apiService.getOrderList(token, 10, page, 2, 5)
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
                            OrderListBean.DataBeanX data = orderListBean.getData();
                            if (data != null) {
                                OrderListBean.DataBeanX.OrderBean order = data.getOrder();
                                if (order != null) {
                                    List<OrderListBean.DataBeanX.OrderBean.DataBean> newData = order.getData();
                                    if (newData != null) {
                                        // Appends in place to the adapter's list. If the server
                                        // returns an empty list with code 200, nothing is added
                                        // but page stays advanced, so the next call asks for the
                                        // page after it.
                                        mData.addAll(newData);
                                        selfMadeOrderAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            // Every code other than 200 is handled here, including 401, which only
                            // steps page back and shows the message without going to login.
                            page = page - 1;
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Steps back the page added before the request, so a retry asks for the
                        // same page.
                        page = page - 1;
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

    //设置退货
    public void setReturnGoods(int orderId) {
        // Sends the return request for one order; the order id comes from the row tapped in the
        // confirmation flow set up in initData.
        apiService.setReturnGoods(token, orderId)
                .compose(Transformers.<CodeBean>toMain())
                .as(AutoDispose.<CodeBean>autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        int code = codeBean.getCode();
                        String msg = codeBean.getMsg();
                        // On success the whole list is reloaded from page 1 through initData,
                        // which also resets page, so the returned order's new state is fetched
                        // rather than edited in place.
                        if (code == 200) {
                            //刷新
                            initData();
                            ToastUtils.showLong(msg);
                        } else if (code == 401) {
                            //跳转到登录界面
                            LoginUtils.setJumpLogin(mActivity, getFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed return request shows no message and leaves the list unchanged;
                        // only the loading dialog is closed.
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
        // Releases the view references bound in onCreateView, so recycleTakeAll and smartRefresh
        // must not be used after this point.
        unbinder.unbind();
    }
}
