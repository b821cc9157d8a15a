/*
 * Shows a paged list of goods from getGoodsList, called with a first argument of 10 and 10 rows
 * per page, with no row actions. Pull-to-refresh and a successful CommodityEvent reload page 1
 * through initData, which replaces mData and the adapter. Load-more through getMoreData appends to
 * that same mData and advances page. The views, apiService, loading dialog and token are set in
 * onCreateView, so initView, initData and every request must run after it.
 */
package selsalor.com.weilaistore.ui.store.fragments.home.child.commodiy;

import android.app.Dialog;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.CommodityAdapter;
import selsalor.com.weilaistore.base.BaseFragment;
import selsalor.com.weilaistore.bean.GoodsBean;
import selsalor.com.weilaistore.event.CommodityEvent;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ToExamineFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ToExamineFragment extends BaseFragment {
    /**
     * Keys that onCreate reads. newInstance stores nothing under them, so both params come back
     * null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Released in onDestroyView, after which the two bound views are cleared.
     */
    Unbinder unbinder;
    @BindView(R.id.recycle_sell)
    RecyclerView recycleSell;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Set once in onCreateView. The token comes from SPUtils under "token" at that moment only.
     */
    private ApiService apiService;
    /**
     * Shared loading dialog: shown in each request's onSubscribe and dismissed in its onError or
     * onComplete.
     */
    private Dialog dialog;
    private String token;
    /**
     * The last page number requested. Every first-page load sets it back to 1, and load-more
     * increments it before sending and steps it back when that request fails, so the first
     * load-more after a reload asks for page 2.
     */
    private int page = 1;
    /**
     * Null until a 200 response with data. initData replaces it and getMoreData appends to it in
     * place.
     */
    private List<GoodsBean.DataBeanX.DataBean> mData;
    private CommodityAdapter commodityAdapter;

    public ToExamineFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment ToExamineFragment.
     */
    public static ToExamineFragment newInstance() {
        ToExamineFragment fragment = new ToExamineFragment();
        // The Bundle is empty but set anyway, so getArguments is non-null in onCreate.
        Bundle args = new Bundle();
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_to_examine, container, false);
        // Paired with unregister in onDestroyView. EventBus throws on a second register of the
        // same object.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        // recycleSell is usable only because bind ran on the line above.
        recycleSell.setLayoutManager(new LinearLayoutManager(mActivity));
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(mActivity, null);
        token = SPUtils.getInstance().getString("token");
        return view;
    }

    @Override
    protected int setLayoutId() {
        // Returns 0 because onCreateView inflates fragment_to_examine itself.
        return 0;
    }

    @Override
    protected void initView() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // initData sets page to 1 as well, so both paths leave it at 1.
                page = 1;
                initData();
            }
        });
        // Every path through getMoreData, including the early return, ends with finishLoadMore.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });
    }

    public View getEmptyView() {
        // A new view on each call, with no parent, so each empty adapter gets its own.
        return LayoutInflater.from(mActivity).inflate(R.layout.empty_goods_list, null);
    }

    @Override
    protected void initData() {
        // Always asks for page 1 with a size of 10 and a first argument of 10, and sets page back
        // to 1. No item click handlers are set, so the rows are display only.
        page = 1;
        apiService.getGoodsList(token, 10, 1, 10).compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(GoodsBean value) {
                        int code = value.getCode();
                        String msg = value.getMsg();
                        if (code == 200) {
                            GoodsBean.DataBeanX data = value.getData();
                            // When data or its list is null, the old adapter stays on screen. A
                            // null list also sets mData to null, which sends the next load-more
                            // into initData.
                            if (data != null) {
                                mData = data.getData();
                                if (mData != null) {
                                    if (mData.size() > 0) {
                                        // Wraps mData itself, so rows appended later appear after
                                        // notifyDataSetChanged.
                                        commodityAdapter = new CommodityAdapter(R.layout.item_commodity, mData);
                                        recycleSell.setAdapter(commodityAdapter);
                                    } else {
                                        commodityAdapter = new CommodityAdapter(R.layout.empty_goods_list);
                                        commodityAdapter.setEmptyView(getEmptyView());
                                        recycleSell.setAdapter(commodityAdapter);
                                    }
                                }
                            }
                        } else if (code == 201) {
                            // A 201 shows the empty view without touching mData.
                            commodityAdapter = new CommodityAdapter(R.layout.empty_goods_list);
                            commodityAdapter.setEmptyView(getEmptyView());
                            recycleSell.setAdapter(commodityAdapter);
                        } else if (code == 401) {
                            // The redirect leaves the list on screen as it was.
                            LoginUtils.setJumpLogin(mActivity, getFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures show no message. They only stop the loading dialog and the
                        // refresh header.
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
            // Stops the footer here, since initData only stops the refresh header.
            smartRefresh.finishLoadMore();
            initData();
            return;
        }
        // page is incremented before the request is sent, and stepped back if the request fails.
        apiService.getGoodsList(token, 10, ++page, 10).compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(GoodsBean value) {
                        int code = value.getCode();
                        String msg = value.getMsg();
                        if (code == 200) {
                            GoodsBean.DataBeanX data = value.getData();
                            if (data != null) {
                                List<GoodsBean.DataBeanX.DataBean> moreData = data.getData();
                                // Only non-empty pages are appended. The check at the top means
                                // initData has already set mData and commodityAdapter.
                                if (moreData != null && moreData.size() > 0) {
                                    // Appends in place to the list the adapter holds.
                                    mData.addAll(moreData);
                                    commodityAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Any non-200 code undoes the increment. A 200 with an empty page
                            // keeps it, so the next call asks for the page after.
                            page--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment so the same page is requested again next time.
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
        // The bound views are gone after this, and unregistering stops further events from
        // reaching initData.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommodityEvent(CommodityEvent commodityEvent) {
        boolean success = commodityEvent.getSuccess();
        if (success) {
            initData();
        }
    }
}
