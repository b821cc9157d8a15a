/*
 * Shows a paged list of store orders in a pull-to-refresh RecyclerView and lets the user act on
 * each order. onCreateView binds the views and sets apiService, the loading dialog and token,
 * which initView, initData, getMoreData and the two order actions all use, so it must run first.
 * initData fetches page one and rebuilds the adapter and its click handlers over mData, while
 * getMoreData appends later pages to that same list and keeps the page counter in step. Row
 * buttons open detail, logistics or evaluation screens, or open a dialog that calls setReturnGoods
 * or setDeliverGoods, and each of those reloads the list through initData on success. Every
 * request shows the shared loading dialog on subscribe and is disposed when the view's lifecycle
 * reaches ON_DESTROY.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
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
import selsalor.com.weilaistore.adapter.OrderManagerAdapter;
import selsalor.com.weilaistore.base.BaseFragment;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.bean.OrderListBean;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.ui.login.LoginActivity;
import selsalor.com.weilaistore.ui.store.activity.home.EvaluateActivity;
import selsalor.com.weilaistore.ui.store.activity.home.LookLogisticsActivity;
import selsalor.com.weilaistore.ui.store.activity.home.OrderDetailsActivity;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @describe 订单管理全部
 */
public class OrderWholeFragment extends BaseFragment {


    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back, so
     * both sides must use the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * List view for the orders, bound by ButterKnife in onCreateView and given a vertical
     * LinearLayoutManager there.
     */
    @BindView(R.id.recycle_order_all)
    RecyclerView recycleOrderAll;
    /**
     * Handle returned by ButterKnife.bind in onCreateView and released in onDestroyView; it stays
     * null until the view has been created.
     */
    Unbinder unbinder;
    /**
     * Pull-to-refresh container whose refresh and load-more callbacks are wired in initView; each
     * list request ends its animation with finishRefresh or finishLoadMore.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Retrofit service used by all four requests; set in onCreateView.
     */
    private ApiService apiService;
    /**
     * One loading dialog shared by every request: shown in onSubscribe and dismissed in onError or
     * onComplete, so overlapping requests share a single show and dismiss state.
     */
    private Dialog dialog;
    /**
     * Auth token read once in onCreateView from the SharedPreferences key "token" and sent with
     * every request; a later change to the stored value is not seen until the view is created
     * again.
     */
    private String token;
    /**
     * Rows currently shown. initData replaces it with each first page and getMoreData appends
     * later pages. The click listeners index into it by adapter position, so it must stay in the
     * same order as the adapter rows.
     */
    private List<OrderListBean.DataBeanX.OrderBean.DataBean> mData;
    /**
     * Adapter rebuilt by every successful initData; getMoreData only notifies it after appending
     * to mData.
     */
    private OrderManagerAdapter orderManagerAdapter;
    /**
     * Last page number requested, starting at 1. It is reset to 1 by refresh and initData,
     * pre-incremented by getMoreData, and stepped back when that request fails.
     */
    private int page = 1;
    /**
     * Copies of the arguments set by newInstance, filled in onCreate.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Fragments need a public constructor with no arguments so the system can recreate them;
     * values are passed through newInstance instead.
     */
    public OrderWholeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderWholeFragment.
     */
    public static OrderWholeFragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle rather than fields, so they survive recreation;
        // onCreate reads them again from getArguments.
        OrderWholeFragment fragment = new OrderWholeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns 0; the view for this fragment is inflated in onCreateView below.
     */
    @Override
    protected int setLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the constructor instead of
        // newInstance, and the two parameters then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_whole, container, false);

        // Binding must come before the next line, since recycleOrderAll and smartRefresh are null
        // until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, view);
        recycleOrderAll.setLayoutManager(new LinearLayoutManager(mActivity));

        // apiService, dialog and token are set here, so initView, initData and the other requests
        // depend on onCreateView having run first.
        apiService = RetrofitUtils.getInstance().getApiService();
        // The dialog is created with mActivity, so mActivity must already be set when the view is
        // created.
        dialog = CustomProgressDialog.createLoadingDialog(mActivity, null);
        token = SPUtils.getInstance().getString("token");
        return view;

    }

    @Override
    protected void initView() {

        // Pull-down reloads from the first page; the onComplete or onError of that request calls
        // finishRefresh to stop the animation.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });

        // Pull-up at the end of the list asks for the next page. getMoreData ends the animation
        // itself when there is no list yet, and otherwise in the request's onError or onComplete.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                getMoreData();

            }
        });

    }

    /**
     * Inflates a new empty-state view on each call, with no parent, for the adapter's setEmptyView
     * when the first page has no orders.
     */
    public View getEmptyView() {
        return LayoutInflater.from(mActivity).inflate(R.layout.empty_order_list, null);
    }

    /**
     * Loads the first page and replaces both mData and the adapter, so any rows appended by
     * getMoreData are dropped. Code 200 builds the list, 401 goes to login through LoginUtils, and
     * any other code shows the server message.
     */
    @Override
    protected void initData() {
        page = 1;
        // Always requests the first page with a page size of 10, and page is reset to 1 above, so
        // the next load-more asks for page 2. The arguments 1 and 99 are passed through unchanged.
        apiService.getOrderList(token, 10, 1, 1, 99)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<OrderListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog appears as soon as the request is subscribed.
                        dialog.show();
                    }

                    @Override
                    public void onNext(OrderListBean orderListBean) {

                        int code = orderListBean.getCode();
                        String msg = orderListBean.getMsg();
                        switch (code) {
                            case 200:
                                // Each level of the response may be null; a null data or order
                                // leaves the previous list and adapter in place.
                                OrderListBean.DataBeanX data = orderListBean.getData();
                                if (data != null) {
                                    OrderListBean.DataBeanX.OrderBean order = data.getOrder();

                                    if (order != null) {

                                        mData = order.getData();

                                        // A non-empty page builds a new adapter over mData; an
                                        // empty or missing list goes to the else branch, which
                                        // shows the empty view.
                                        if (mData != null && mData.size() > 0) {
                                            if (mData != null) {

                                                // A new adapter on each load means the click
                                                // listeners must be attached again below. They read
                                                // the mData field at click time, so they also see
                                                // rows that getMoreData appends later.
                                                orderManagerAdapter = new OrderManagerAdapter(R.layout
                                                        .item_store_order, mData);
                                                recycleOrderAll.setAdapter(orderManagerAdapter);
                                                orderManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                        // The adapter position is used as the index into
                                                        // mData, because the adapter was built from that
                                                        // same list and no header is added in this code.
                                                        int order_id = mData.get(position).getId();

                                                        Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
                                                        intent.putExtra("order_id", order_id);
                                                        startActivity(intent);
                                                    }
                                                });
                                                // Child clicks come from the buttons inside each
                                                // row. The row's status decides what the
                                                // te_order_evaluate and te_order_out buttons do.
                                                orderManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                    @Override
                                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                        // Status and id are read before the switch, and
                                                        // order_id is captured by the dialog listeners
                                                        // below.
                                                        int status = mData.get(position).getStatus();
                                                        int order_id = mData.get(position).getId();
                                                        switch (view.getId()) {
                                                            // The details button opens the same screen as
                                                            // tapping the row itself.
                                                            case R.id.te_order_details:

                                                                Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
                                                                intent.putExtra("order_id", order_id);
                                                                startActivity(intent);

                                                                break;
                                                            case R.id.te_order_evaluate:

                                                                // Status 2 opens the logistics screen and status 3
                                                                // opens the evaluation screen; for any other status
                                                                // this button does nothing.
                                                                if (status == 2) {

                                                                    Intent intentLogistics = new Intent(mActivity, LookLogisticsActivity.class);
                                                                    intentLogistics.putExtra("order_id", order_id);
                                                                    startActivity(intentLogistics);


                                                                } else if (status == 3) {
                                                                    Intent intentEvaluate = new Intent(mActivity, EvaluateActivity.class);
                                                                    intentEvaluate.putExtra("order_id", order_id);
                                                                    startActivity(intentEvaluate);
                                                                }

                                                                break;
                                                            case R.id.te_order_out:

                                                                // Status 5 asks for confirmation and then calls
                                                                // setReturnGoods. Every other status opens a form
                                                                // for a courier name and a tracking number, which
                                                                // calls setDeliverGoods.
                                                                if (status == 5) {

                                                                    // setOutCancel(false) keeps the dialog open on
                                                                    // outside taps, so it closes only through its cancel
                                                                    // or confirm button.
                                                                    NiceDialog.init()
                                                                            .setLayoutId(R.layout.item_return_goods)
                                                                            .setConvertListener(new ViewConvertListener() {
                                                                                @Override
                                                                                public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                                                                    // Cancel only closes the dialog and sends no
                                                                                    // request.
                                                                                    TextView cancel = holder.getView(R.id.tv_cancel);
                                                                                    cancel.setOnClickListener(new View.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(View v) {
                                                                                            dialog.dismiss();
                                                                                        }
                                                                                    });
                                                                                    TextView confirm = holder.getView(R.id.tv_confirm);
                                                                                    confirm.setOnClickListener(new View.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(View v) {

                                                                                            // The request is sent before the dialog closes; its
                                                                                            // result comes back through the setReturnGoods
                                                                                            // observer, which reloads the list on success.
                                                                                            setReturnGoods(order_id);
                                                                                            dialog.dismiss();

                                                                                        }
                                                                                    });


                                                                                }
                                                                            })
                                                                            .setDimAmount(0.3f)
                                                                            .setMargin(40)
                                                                            .setOutCancel(false)
                                                                            .show(getFragmentManager());


                                                                } else {


                                                                    NiceDialog.init()
                                                                            .setLayoutId(R.layout.item_logistics_company)
                                                                            .setConvertListener(new ViewConvertListener() {
                                                                                @Override
                                                                                public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                                                                    TextView cancel = holder.getView(R.id.tv_cancel);
                                                                                    cancel.setOnClickListener(new View.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(View v) {
                                                                                            dialog.dismiss();
                                                                                        }
                                                                                    });

                                                                                    TextView confirm = holder.getView(R.id.tv_confirm);
                                                                                    // Both inputs are taken from this dialog's own view
                                                                                    // holder.
                                                                                    EditText ed_name = holder.getView(R.id.ed_name);
                                                                                    EditText ed_number = holder.getView(R.id.ed_number);


                                                                                    String name = ed_name.getText().toString().trim();
                                                                                    String number = ed_number.getText().toString().trim();


                                                                                    confirm.setOnClickListener(new View.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(View v) {

                                                                                            // Text is read and trimmed when confirm is tapped,
                                                                                            // so a field that holds only spaces counts as empty.
                                                                                            String name = ed_name.getText().toString().trim();
                                                                                            String number = ed_number.getText().toString().trim();

                                                                                            // The company name is checked before the tracking
                                                                                            // number. The dialog stays open with a toast until
                                                                                            // both fields are filled; only then is
                                                                                            // setDeliverGoods called and the dialog dismissed.
                                                                                            if (StringUtils.isEmpty(name)) {
                                                                                                ToastUtils.showLong("请输入快递公司");
                                                                                            } else if (StringUtils.isEmpty(number)) {

                                                                                                ToastUtils.showLong("请输入快递单号");
                                                                                            } else {
                                                                                                setDeliverGoods(name, number, order_id);
                                                                                                dialog.dismiss();
                                                                                            }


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
                                                        }

                                                    }
                                                });

                                            }

                                        } else {

                                            // With no rows, an adapter without a data list is
                                            // installed, and the view from getEmptyView fills the
                                            // list.
                                            orderManagerAdapter = new OrderManagerAdapter(R.layout.empty_order_list);
                                            orderManagerAdapter.setEmptyView(getEmptyView());
                                            recycleOrderAll.setAdapter(orderManagerAdapter);

                                        }
                                    }
                                }

                                break;
                            case 401:
                                // A 401 code hands off to LoginUtils.setJumpLogin with the
                                // fragment manager.
                                LoginUtils.setJumpLogin(mActivity, getFragmentManager());

                                break;

                            default:
                                // Any other code shows the server's message and leaves the list as
                                // it was.
                                ToastUtils.showLong(msg);


                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors and normal completion both hide the loading dialog and stop the
                        // refresh animation, so neither stays on screen after a failed load.
                        // Errors show no message.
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
     * Sends a courier name and a tracking number for one order. Code 200 reloads the list from
     * page 1 and shows the server message; 401 shows a logout dialog whose button opens
     * LoginActivity; any other code only shows the message.
     */
    private void setDeliverGoods(String name, String number, int order_id) {
        apiService.setDeliverGoods(token, order_id, name, number)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The same shared dialog as the list requests is shown here.
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        int code = codeBean.getCode();
                        String msg = codeBean.getMsg();

                        switch (code) {

                            case 200:

                                // On success the list is reloaded from page 1 through initData,
                                // which rebuilds mData and the adapter and resets the page field.
                                initData();
                                ToastUtils.showLong(msg);

                                break;
                            case 401:

                                // This path builds its own logout dialog instead of calling
                                // LoginUtils.setJumpLogin as the other requests do. An outside tap
                                // cannot close it, only its button can.
                                NiceDialog.init()
                                        .setLayoutId(R.layout.logout_dialog)
                                        .setConvertListener(new ViewConvertListener() {
                                            @Override
                                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                                TextView textView = holder.getView(R.id.btn_confrim);
                                                textView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The button starts LoginActivity and then dismisses
                                                        // this dialog.
                                                        startActivity(new Intent(mActivity, LoginActivity.class));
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

                                break;
                            default:

                                ToastUtils.showLong(msg);


                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only hide the loading dialog; no message is shown and the list is
                        // left as it was.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Asks the server to process a return for one order. The result codes are handled like those
     * of the list load: 200 reloads the list and shows the message, 401 goes through
     * LoginUtils.setJumpLogin, and others show the message.
     */
    public void setReturnGoods(int order_id) {
        apiService.setReturnGoods(token, order_id)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        int code = codeBean.getCode();
                        final String msg = codeBean.getMsg();

                        switch (code) {

                            case 200:
                                // A successful return reloads the first page, so the rows show the
                                // server's current data for this order.
                                initData();
                                ToastUtils.showLong(msg);

                                break;
                            case 401:

                                LoginUtils.setJumpLogin(mActivity, getFragmentManager());

                                break;
                            default:

                                ToastUtils.showLong(msg);

                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with delivery, errors only hide the dialog and show no message.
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
        // The views are unbound when the view is destroyed, while the fragment itself may live on;
        // onCreateView binds them again.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Appends the next page to the list that initData built. The page size matches initData's 10,
     * so page n covers rows 10·(n−1)+1 to 10·n: after the first page, page 2 covers rows 11 to 20.
     */
    public void getMoreData() {
        // Until a first page is shown, loading more loads the first page.
        if (mData == null || mData.isEmpty()) {
            // The load-more animation is ended here because this path returns before any request
            // whose callbacks would end it.
            smartRefresh.finishLoadMore();
            initData();
            return;
        }
        // The pre-increment advances page before the request is sent. It is stepped back on
        // error or on a non-200 code, so the next load-more asks for the same page again.
        apiService.getOrderList(token, 10, ++page, 1, 99)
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
                        switch (code) {
                            case 200:
                                OrderListBean.DataBeanX data = orderListBean.getData();

                                if (data != null) {
                                    OrderListBean.DataBeanX.OrderBean order = data.getOrder();
                                    // A 200 response without order data adds nothing but keeps
                                    // page advanced, so the next load-more asks for the page after
                                    // it.
                                    if (order != null && order.getData() != null) {

                                        List<OrderListBean.DataBeanX.OrderBean.DataBean> newData = order.getData();

                                        // Rows are appended to mData, the list the adapter was
                                        // built with, and notifyDataSetChanged redraws all rows;
                                        // the click handlers from initData index into the longer
                                        // list by position.
                                        mData.addAll(newData);
                                        orderManagerAdapter.notifyDataSetChanged();

                                    }

                                }
                                break;
                            // Every code other than 200, including 401, ends up here: page is
                            // stepped back and the server message is shown, with no redirect to
                            // login.
                            default:

                                page--;
                                ToastUtils.showLong(msg);


                                break;


                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors also hide the dialog and end the load-more animation.
                        page--;
                        dialog.dismiss();
                        smartRefresh.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        // Completion ends the load-more animation whatever the code was. No call
                        // here marks the end of the data, so load-more stays available after the
                        // last page.
                        dialog.dismiss();
                        smartRefresh.finishLoadMore();

                    }
                });
    }


}
