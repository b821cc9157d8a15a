/*
 * Shows a paged list of orders from getOrderList in a RecyclerView inside a SmartRefreshLayout,
 * and lets the user confirm a pickup by entering a code. Pull-to-refresh calls initData, which
 * always fetches page 1 and builds a fresh adapter over mData. Load-more calls getMoreData, which
 * appends the next page to that same list. Tapping "order out" on a row opens a code dialog whose
 * confirm button calls setTake, which reloads page 1 when the server accepts. onCreateView must
 * run first, because it sets apiService, dialog and token, which every request uses unchecked.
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
import selsalor.com.weilaistore.ui.store.activity.home.TakeDetailsActivity;
import selsalor.com.weilaistore.utils.EncryptionUtil;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TakeOneFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TakeOneFragment extends BaseFragment {
    /**
     * Argument keys that newInstance writes and onCreate reads back.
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
     * Last page number requested. initData resets it to 1, and getMoreData pre-increments it and
     * decrements it again on failure, so after a failed load-more it names the last page that was
     * appended.
     */
    private int page = 1;

    /**
     * Replaced on each successful first-page load: either built over mData when rows exist, or an
     * empty-view adapter otherwise. getMoreData notifies it after appending.
     */
    private SelfMadeOrderAdapter selfMadeOrderAdapter;
    /**
     * One loading dialog shared by initData, getMoreData and setTake: shown in onSubscribe,
     * dismissed in onError or onComplete.
     */
    private Dialog dialog;
    private ApiService apiService;
    /**
     * Read from SPUtils under "token" each time the view is created, and passed as the first
     * argument of every request.
     */
    private String token;
    /**
     * Rows currently listed. initData replaces it, getMoreData appends to it, and both click
     * listeners index it by adapter position at click time.
     */
    private List<OrderListBean.DataBeanX.OrderBean.DataBean> mData;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    public TakeOneFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TakeOneFragment.
     */
    public static TakeOneFragment newInstance(String param1, String param2) {
        // The strings go into the arguments Bundle rather than fields, so the framework can
        // restore them when it recreates the fragment through the empty constructor.
        TakeOneFragment fragment = new TakeOneFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was built with the constructor instead of newInstance, in which
        // case both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_take_one, container, false);
        // Fills recycleTakeAll and smartRefresh from the inflated view; this has to happen before
        // the layout manager is set on the next line.
        unbinder=ButterKnife.bind(this, view);
        recycleTakeAll.setLayoutManager(new LinearLayoutManager(mActivity));
        apiService = RetrofitUtils.getInstance().getApiService();
        // The dialog is created once per view and reused by every request callback below.
        dialog = CustomProgressDialog.createLoadingDialog(mActivity, null);
        token = SPUtils.getInstance().getString("token");
        return view;
    }

    @Override
    protected void initView() {
        // Refresh reloads from page 1 and rebuilds the adapter; load-more keeps the current
        // adapter and appends.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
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
        // Inflates a new view on each call because one view can only be attached to one adapter as
        // its empty view.
        return LayoutInflater.from(mActivity).inflate(R.layout.empty_order_list, null);
    }

    @Override
    protected void initData() {
        // Resets page even though the request below passes the literal 1, so the next load-more
        // asks for page 2.
        page = 1;
        // The last argument is 2 here and 3 in TakeThreeFragment. AutoDispose disposes the
        // subscription when the view lifecycle reaches ON_DESTROY, so callbacks don't touch views
        // after unbind.
        apiService.getOrderList(token, 10, 1, 2, 2)
                .compose(Transformers.<OrderListBean>toMain())
                .as(AutoDispose.<OrderListBean>autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<OrderListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        // 200 shows the data, 401 hands off to LoginUtils.setJumpLogin, and any
                        // other code toasts the server message without changing the list.
                        int code = orderListBean.getCode();
                        String msg = orderListBean.getMsg();
                        if (code == 200) {
                            //先判断是否有数据
                            OrderListBean.DataBeanX data = orderListBean.getData();
                            // If data or order is null, the screen is left as it was. If the order
                            // list is null, mData becomes null and the adapter is left as it was,
                            // so the next load-more falls back to initData.
                            if (data != null) {
                                OrderListBean.DataBeanX.OrderBean order = data.getOrder();
                                if (order != null) {
                                    mData = order.getData();
                                    if (mData != null) {
                                        if (mData.size() > 0
                                                ) {
                                            // The adapter is built over mData itself, so
                                            // getMoreData's addAll into mData appears after
                                            // notifyDataSetChanged without a new adapter.
                                            selfMadeOrderAdapter = new SelfMadeOrderAdapter(R.layout.item_store_order, mData);
                                            recycleTakeAll.setAdapter(selfMadeOrderAdapter);
                                            selfMadeOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    // Reads mData at click time, so rows appended later
                                                    // by getMoreData map to the right order id.
                                                    int order_id = mData.get(position).getId();
                                                    Intent intent = new Intent(mActivity, TakeDetailsActivity.class);
                                                    intent.putExtra("order_id", order_id);
                                                    startActivity(intent);
                                                }
                                            });
                                            selfMadeOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                @Override
                                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                    // Declared final so the dialog's confirm listener,
                                                    // created later, can capture it.
                                                    final int order_id = mData.get(position).getId();
                                                    int status = mData.get(position).getStatus();

                                                    switch (view.getId()) {

                                                        case R.id.te_order_out:
                                                            // "Order out" opens a dialog asking for a pickup
                                                            // code. setOutCancel(false) keeps a touch outside
                                                            // from closing it, so it closes only through cancel
                                                            // or a successful confirm.
                                                            NiceDialog.init()
                                                                    .setLayoutId(R.layout.item_lading_code)
                                                                    .setConvertListener(new ViewConvertListener() {
                                                                        @Override
                                                                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                                                                            // Here `dialog` is the BaseNiceDialog parameter,
                                                                            // which shadows the loading-dialog field; dismissing
                                                                            // it closes only the code dialog.
                                                                            holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    dialog.dismiss();
                                                                                }
                                                                            });
                                                                            TextView confirmView = holder.getView(R.id.tv_confirm);
                                                                            final EditText ed_number = holder.getView(R.id.ed_number);
                                                                            confirmView.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    // A blank or whitespace-only entry toasts and
                                                                                    // returns, leaving the dialog open for another try.
                                                                                    // Otherwise the order id and code are wrapped in a
                                                                                    // TakeDetailsBean, turned into a request string by
                                                                                    // EncryptionUtil.getVerifyContent, and sent through
                                                                                    // setTake.
                                                                                    String code = ed_number.getText().toString().trim();
                                                                                    if (StringUtils.isEmpty(code)) {
                                                                                        ToastUtils.showLong("请输入提货码");
                                                                                        return;
                                                                                    }
                                                                                    TakeDetailsBean takeDetailsBean = new TakeDetailsBean(order_id, code);
                                                                                    String verifyContent = EncryptionUtil.getVerifyContent(takeDetailsBean);
                                                                                    setTake(verifyContent);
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
                                                        // Same destination as tapping the whole row.
                                                        case R.id.te_order_details:
                                                            Intent intent = new Intent(mActivity, TakeDetailsActivity.class);
                                                            intent.putExtra("order_id", order_id);
                                                            startActivity(intent);
                                                            break;


                                                    }
                                                }
                                            });
                                        } else {
                                            // Uses the constructor without data and relies on
                                            // setEmptyView for the placeholder. mData stays an
                                            // empty list, which getMoreData treats as nothing
                                            // loaded.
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
                        // Both terminal callbacks dismiss the loading dialog and stop the refresh
                        // indicator, so neither stays up whichever way the request ends.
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
     * Loads the page after page and appends it to mData. It relies on initData having built
     * selfMadeOrderAdapter over a non-empty mData, which the guard below ensures.
     */
    public void getMoreData() {
        // Until a first page is shown, loading more loads the first page.
        if (mData == null || mData.isEmpty()) {
            smartRefresh.finishLoadMore();
            initData();
            return;
        }
        // Pre-increment: after initData (page 1) this requests page 2. If that fails, page--
        // brings it back to 1, so the next attempt requests page 2 again.
        apiService.getOrderList(token, 10, ++page, 2, 2)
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
                                        // Appends in place to the list the adapter was built over.
                                        // An empty page adds no rows but leaves page incremented.
                                        mData.addAll(newData);
                                        selfMadeOrderAdapter.notifyDataSetChanged();
                                    }

                                }
                            }
                        } else {
                            // Every non-200 code, 401 included, rolls back page and toasts msg;
                            // this path does not redirect to login.
                            page--;
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undo the increment so the same page is requested on the next load-more.
                        page--;
                        dialog.dismiss();
                        smartRefresh.finishLoadMore();

                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        // finishLoadMore rather than finishRefresh, because this request came from
                        // the load-more gesture.
                        smartRefresh.finishLoadMore();
                    }
                });
    }

    //确认提货
    public void setTake(String params) {
        // params is the string built from TakeDetailsBean in the code dialog's confirm handler.
        apiService.setTake(token, params)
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
                        // On 200 the list is fetched again from page 1 through initData, then the
                        // server message is shown.
                        if (code == 200) {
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
                        // Failures without a server response show the app's generic error string,
                        // since there is no msg to display.
                        dialog.dismiss();
                        ToastUtils.showLong(R.string.error);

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
        // Releases ButterKnife's view references; subscriptions tied to the view lifecycle end at
        // the same ON_DESTROY.
        unbinder.unbind();
    }

    @Override
    protected int setLayoutId() {
        // Returns 0; the layout is inflated directly in onCreateView instead.
        return 0;
    }
}
