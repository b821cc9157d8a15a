/*
 * Shows a paged list of store orders in a RecyclerView inside a SmartRefreshLayout and lets the
 * user act on each order. onCreateView binds the views and gets the API service, the loading
 * dialog and the saved token. initView connects pull-to-refresh to initData and load-more to
 * getMoreData. initData builds a fresh adapter from page 1 and attaches the row and button
 * handlers, while getMoreData appends later pages to the same mData list and keeps the page
 * counter. Button taps open the detail or evaluation screens, or a dialog that calls setTake or
 * setReturnGoods, and a success from either reloads the list from page 1.
 */
package selsalor.com.weilaistore.ui.store.fragments.home.child.take;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import selsalor.com.weilaistore.adapter.SelfMadeOrderAdapter;
import selsalor.com.weilaistore.base.BaseFragment;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.bean.OrderListBean;
import selsalor.com.weilaistore.bean.TakeDetailsBean;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.ui.store.activity.home.EvaluateActivity;
import selsalor.com.weilaistore.ui.store.activity.home.TakeDetailsActivity;
import selsalor.com.weilaistore.utils.EncryptionUtil;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TakeAllFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Bound by ButterKnife, so it can only be used between the bind in onCreateView and the unbind
     * in onDestroyView.
     */
    @BindView(R.id.recycle_take_all)
    RecyclerView recycleTakeAll;

    /**
     * Copied from the arguments in onCreate; stays null when the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Shared loading dialog: each of the four requests shows it in onSubscribe and dismisses it in
     * onError or onComplete. Inside the NiceDialog callbacks, a parameter with the same name hides
     * this field.
     */
    private Dialog dialog;
    private ApiService apiService;
    /**
     * Read once from SPUtils under the key token when the view is created and passed to every API
     * call, so a token saved later is only picked up after the view is recreated.
     */
    private String token;
    /**
     * Replaced with a new instance on each successful initData response; getMoreData only notifies
     * whichever instance is current.
     */
    private SelfMadeOrderAdapter selfMadeOrderAdapter;
    /**
     * Rows of the current list. getMoreData appends to it in place, and the click listeners read
     * it at tap time, so a position also reaches rows from appended pages.
     */
    private List<OrderListBean.DataBeanX.OrderBean.DataBean> mData;
    /**
     * Last page requested: set to 1 by a refresh or initData and advanced by getMoreData.
     */
    private int page = 1;

    /**
     * Stores both strings in the argument bundle, which the system keeps when it recreates the
     * fragment, so onCreate can read them again.
     */
    public static TakeAllFragment newInstance(String param1, String param2) {
        TakeAllFragment fragment = new TakeAllFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout here with attachToRoot false, leaving it to the framework to add the
        // view to the container.
        View view = inflater.inflate(R.layout.fragment_take_all, container, false);
        unbinder = ButterKnife.bind(this, view);
        recycleTakeAll.setLayoutManager(new LinearLayoutManager(mActivity));
        // The API service comes from the RetrofitUtils singleton and is used by all four requests.
        apiService = RetrofitUtils.getInstance().getApiService();
        // Created once per view and reused by every request in this fragment.
        dialog = CustomProgressDialog.createLoadingDialog(mActivity, null);
        token = SPUtils.getInstance().getString("token");
        return view;
    }



    /**
     * Returns 0; the layout of this fragment is inflated in onCreateView.
     */
    @Override
    protected int setLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

        /**
         * 下拉刷新与加载更多
         */
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // initData resets the page again, so a pull-down always restarts at the first
                // page.
                page = 1;
                initData();
            }
        });
        // Load-more goes through getMoreData, which falls back to initData while nothing is
        // listed.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });
    }

    /**
     * 加载空布局
     */
    public View getEmptyView() {
        // Inflated with a null parent, so the root layout params of empty_order_list are not
        // applied, and each call creates a new view.
        return LayoutInflater.from(mActivity).inflate(R.layout.empty_order_list, null);
    }


    /**
     * Loads the first page and rebuilds the adapter from scratch, which replaces every shown row,
     * including rows appended by getMoreData.
     */
    @Override
    protected void initData() {
        page = 1;
        // Always asks for page 1 with a page size of 10, and page is reset to 1 above, so the next
        // load-more requests page 2. The arguments 2 and 99 are passed unchanged.
        apiService.getOrderList(token,10, 1,2,99)
                .compose(Transformers.<OrderListBean>toMain())
                .as(AutoDispose.<OrderListBean>autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<OrderListBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        // The response carries its own code: 200 counts as success, 401 sends the
                        // user to login through LoginUtils, and any other code shows the server's
                        // message.
                        int code = orderListBean.getCode();
                        String msg = orderListBean.getMsg();
                        if(code == 200){

                            // If data, order or the order list is null, the current adapter stays
                            // as it was and nothing new is shown.
                            OrderListBean.DataBeanX data = orderListBean.getData();
                            if(data != null){

                                OrderListBean.DataBeanX.OrderBean order = data.getOrder();
                                if(order != null){

                                    mData = order.getData();
                                    if(mData != null){

                                        // A non-empty list gets a fresh adapter with click
                                        // handlers; an empty one gets an adapter that shows the
                                        // empty view.
                                        if(mData.size() > 0){

                                            // Built on mData itself, the list that getMoreData
                                            // later extends.
                                            selfMadeOrderAdapter = new SelfMadeOrderAdapter(R.layout.item_store_order, mData);
                                            recycleTakeAll.setAdapter(selfMadeOrderAdapter);
                                            selfMadeOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    // A row tap opens TakeDetailsActivity with the order
                                                    // id under the extra key order_id; the
                                                    // te_order_details button below does the same.
                                                    int order_id = mData.get(position).getId();
                                                    Intent intent = new Intent(mActivity, TakeDetailsActivity.class);
                                                    intent.putExtra("order_id", order_id);
                                                    startActivity(intent);
                                                }
                                            });
                                            selfMadeOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                @Override
                                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                                    // Id and status are read from mData at tap time; the
                                                    // status decides which of the buttons below has any
                                                    // effect.
                                                    final int order_id = mData.get(position).getId();
                                                    int status = mData.get(position).getStatus();
                                                    TextView teOrderOut = (TextView) adapter.getViewByPosition(recycleTakeAll, position, R.id.te_order_out);
                                                    // Only these three child ids are handled; a tap on
                                                    // any other child view does nothing.
                                                    switch (view.getId()){
                                                        case R.id.te_order_details:

                                                            Intent intent = new Intent(mActivity, TakeDetailsActivity.class);
                                                            intent.putExtra("order_id", order_id);
                                                            startActivity(intent);

                                                            break;

                                                        case R.id.te_order_evaluate:

                                                            // Evaluation opens only when the status is 3; for
                                                            // any other status the tap is ignored.
                                                            if(status == 3){  // 评论

                                                                Intent intentEvaluate = new Intent(mActivity, EvaluateActivity.class);
                                                                intentEvaluate.putExtra("order_id", order_id);
                                                                startActivity(intentEvaluate);
                                                            }

                                                            break;

                                                        case R.id.te_order_out:

                                                            // Status 2 opens the pickup-code dialog and status 5
                                                            // the return dialog; for any other status the tap
                                                            // does nothing.
                                                            if(status == 2){

                                                                // setOutCancel(false) keeps the dialog open when the
                                                                // user touches outside it, so only the cancel or
                                                                // confirm text closes it.
                                                                NiceDialog.init()
                                                                        .setLayoutId(R.layout.item_lading_code)
                                                                        .setConvertListener(new ViewConvertListener() {
                                                                            @Override
                                                                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                                                                                TextView tvCancel = holder.getView(R.id.tv_cancel);
                                                                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(View v) {

                                                                                        dialog.dismiss();
                                                                                    }
                                                                                });

                                                                                TextView tvConfirm = holder.getView(R.id.tv_confirm);
                                                                                final EditText ed_number = holder.getView(R.id.ed_number);
                                                                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(View v) {

                                                                                        // The code is trimmed, so input of only spaces
                                                                                        // counts as empty: a toast asks for the code and the
                                                                                        // dialog stays open.
                                                                                        String pickupCode = ed_number.getText().toString().trim();
                                                                                        if(StringUtils.isEmpty(pickupCode)){

                                                                                            ToastUtils.showLong("请输入提货码");
                                                                                        }else{

                                                                                            // The order id and the code are wrapped together and
                                                                                            // turned into one string by
                                                                                            // EncryptionUtil.getVerifyContent; setTake sends
                                                                                            // that string, not the raw code.
                                                                                            TakeDetailsBean takeDetailsBean = new TakeDetailsBean(order_id, pickupCode);
                                                                                            String encrypted = EncryptionUtil.getVerifyContent(takeDetailsBean);

                                                                                            setTake(encrypted);
                                                                                            // The popup closes at once; setTake reports the
                                                                                            // result later with a toast.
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
                                                            }else if(status == 5){

                                                                // The return dialog has no input; confirming sends
                                                                // only the order id read when the row button was
                                                                // tapped.
                                                                NiceDialog.init()
                                                                        .setLayoutId(R.layout.item_return_goods)
                                                                        .setConvertListener(new ViewConvertListener() {
                                                                            @Override
                                                                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                                                                                TextView tvCancel = holder.getView(R.id.tv_cancel);
                                                                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(View v) {

                                                                                        dialog.dismiss();
                                                                                    }
                                                                                });

                                                                                TextView tvConfirm = holder.getView(R.id.tv_confirm);
                                                                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(View v) {

                                                                                        // The request starts first and the popup is
                                                                                        // dismissed in the same click.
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
                                                            }

                                                            break;
                                                    }
                                                }
                                            });

                                        }else{

                                            // No data list is passed here; the user sees the empty
                                            // view set on the next line.
                                            selfMadeOrderAdapter = new SelfMadeOrderAdapter(R.layout.empty_order_list);
                                            selfMadeOrderAdapter.setEmptyView(getEmptyView());
                                            recycleTakeAll.setAdapter(selfMadeOrderAdapter);
                                        }
                                    }
                                }
                            }
                        } else if (code == 401) {

                            // A 401 passes the activity and fragment manager to LoginUtils; the
                            // list stays as it was.
                            LoginUtils.setJumpLogin(mActivity, getFragmentManager());
                        } else {

                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed request shows no message; the dialog and the refresh header are
                        // only closed so they don't keep spinning.
                        dialog.dismiss();
                        smartRefresh.finishRefresh();
                    }

                    @Override
                    public void onComplete() {


                        // finishRefresh is called on both ends of the stream, so the pull-down
                        // header stops after a success as well as after a failure.
                        dialog.dismiss();
                        smartRefresh.finishRefresh();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unbinding releases the ButterKnife view references; the bound fields must not be used
        // after this.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Requests the next page and appends it to mData without a new adapter, so the click handlers
     * from initData keep working on the longer list.
     */
    public void getMoreData(){
        // Until a first page is shown, loading more loads the first page.
        if (mData == null || mData.isEmpty()) {
            // Finishing load-more first stops the footer spinner, since initData only finishes the
            // refresh header.
            smartRefresh.finishLoadMore();
            initData();
            return;
        }

        // The page is incremented before the request goes out, and stepped back if the call
        // fails. For example, after a refresh page is 1, the first load-more asks for page 2 and
        // the next one for page 3.
        apiService.getOrderList(token,10, ++page,2, 99)
                .compose(Transformers.<OrderListBean>toMain())
                .as(AutoDispose.<OrderListBean>autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<OrderListBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        // Only code 200 appends rows; the null checks follow the same path as in
                        // initData.
                        int code = orderListBean.getCode();
                        String msg = orderListBean.getMsg();
                        if(code == 200){
                            OrderListBean.DataBeanX data = orderListBean.getData();
                            if(data != null){
                                OrderListBean.DataBeanX.OrderBean order = data.getOrder();
                                if(order != null){
                                    List<OrderListBean.DataBeanX.OrderBean.DataBean> newData = order.getData();
                                    if(newData != null){

                                        // An empty page adds no rows but leaves the page counter
                                        // advanced; a null list does the same.
                                        mData.addAll(newData);
                                        // Redraws every row, including the appended ones.
                                        selfMadeOrderAdapter.notifyDataSetChanged();
                                    }

                                }
                            }
                        } else {

                            // Every code other than 200, 401 included, steps the page back and
                            // shows the message; this path never redirects to login.
                            page--;
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Stepping back means the next load-more asks for the same page again: if
                        // page 2 fails, page returns to 1 and the next attempt asks for 2 again.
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


    /**
     * Sends the string built in the pickup dialog; on code 200 it reloads the list from page 1 and
     * shows the server message.
     */
    public void setTake(String encrypted){

        // AutoDispose disposes the request when the view lifecycle reaches ON_DESTROY, so its
        // callbacks stop once the view is destroyed.
        apiService.setTake(token, encrypted)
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
                        if(code == 200){

                            // Reloading from page 1 drops any pages that were added by load-more.
                            initData();
                            ToastUtils.showLong(msg);
                        } else if (code == 401) {

                            LoginUtils.setJumpLogin(mActivity, getFragmentManager());
                        } else {

                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        dialog.dismiss();
                        // This is the only request in the fragment that shows the generic error
                        // string on a network failure.
                        ToastUtils.showLong(R.string.error);
                    }

                    @Override
                    public void onComplete() {

                        dialog.dismiss();
                    }
                });
    }

    /**
     * Same flow as setTake but sends only the order id; a failure just closes the loading dialog
     * and shows no message.
     */
    public void setReturnGoods(int order_id){

        apiService.setReturnGoods(token, order_id)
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
                        if(code == 200){

                            // On success the list is fetched again from page 1, so rows added by
                            // load-more are dropped.
                            initData();
                            ToastUtils.showLong(msg);
                        } else if (code == 401) {

                            LoginUtils.setJumpLogin(mActivity, getFragmentManager());
                        } else {

                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {


                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {


                        dialog.dismiss();
                    }
                });
    }

}
