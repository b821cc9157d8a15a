/*
 * Manages pickup orders through one of two views. Normally a pager shows four order fragments and
 * switches between them with four tab texts. A non-empty search term hides the tabs and shows a
 * refreshable list of matching orders. getData loads page 1 of that list and builds a new adapter
 * on mData. getMoreData requests the next page and appends it to that same list, so the adapter
 * shows the new rows. An OrderEvent refreshes the pager and, while the search list is visible,
 * reloads it. The activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import selsalor.com.weilaistore.adapter.OrderSearchAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.OrderSearchList;
import selsalor.com.weilaistore.event.OrderEvent;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.ui.store.fragments.home.child.take.TakeAllFragment;
import selsalor.com.weilaistore.ui.store.fragments.home.child.take.TakeOneFragment;
import selsalor.com.weilaistore.ui.store.fragments.home.child.take.TakeThreeFragment;
import selsalor.com.weilaistore.ui.store.fragments.home.child.take.TakeTwoFragment;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;
import selsalor.com.weilaistore.view.TabPager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自提订单: tabs 全部 / 待提货 / 待退货 / 已完成 over the pickup order fragments, and a search by order
 * number that replaces the tabs while a term is entered. Reloads what is shown on OrderEvent.
 */
public class SelfMadeOrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_tabs)
    LinearLayout llTabs;
    @BindView(R.id.te_all)
    TextView teAll;
    @BindView(R.id.te_one)
    TextView teOne;
    @BindView(R.id.te_two)
    TextView teTwo;
    @BindView(R.id.te_three)
    TextView teThree;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * The tab order matches pager positions 0 to 3.
     */
    private TextView[] tabs;
    /**
     * This adapter is returned by TabPager.bind and kept so onOrderEvent can notify the pager of
     * changes.
     */
    private PagerAdapter pagerAdapter;
    private ApiService apiService;
    private Dialog dialog;
    private String token;
    /**
     * The last page requested. getData resets it to 1, and getMoreData increments it before each
     * request.
     */
    private int page = 1;
    /**
     * The term from the last search tap. An empty term means the tabs are shown instead of the
     * search list.
     */
    private String search = "";
    /**
     * The same list object is passed to the adapter, so appending to it in getMoreData changes
     * what the adapter shows.
     */
    private List<OrderSearchList.DataBeanX.DataBean> mData;
    private OrderSearchAdapter orderSearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_made_order);
        ButterKnife.bind(this);
        // This registration must be paired with the unregister in onDestroy, so events stop
        // reaching a destroyed activity.
        EventBus.getDefault().register(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        // The token is read once here and then reused by every search request.
        token = SPUtils.getInstance().getString("token");
        recycle.setLayoutManager(new LinearLayoutManager(this));
        initView();
    }

    private void initView() {
        tabs = new TextView[]{teAll, teOne, teTwo, teThree};
        pagerAdapter = TabPager.bind(getSupportFragmentManager(), viewPager, tabs, new TabPager.Pages() {
            @Override
            public Fragment page(int position) {
                // Positions 0, 1 and 2 map to their own fragments. Any other position, such as 3,
                // falls to TakeThreeFragment.
                switch (position) {
                    case 0:
                        return TakeAllFragment.newInstance("", "");
                    case 1:
                        return TakeOneFragment.newInstance("", "");
                    case 2:
                        return TakeTwoFragment.newInstance("", "");
                    default:
                        return TakeThreeFragment.newInstance("", "");
                }
            }
        });
        // Pull-to-refresh reloads page 1, and pulling up at the bottom loads the next page of the
        // same search term.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData();
            }
        });
    }

    //提货、退货后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Events with a false success flag are ignored.
        if (event.getSuccess()) {
            pagerAdapter.notifyDataSetChanged();
            // The search list is reloaded only while it is visible, that is, in search mode.
            // Otherwise only the pager is notified.
            if (smartRefresh.getVisibility() == View.VISIBLE) {
                getData();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Trimming makes a term of only spaces count as empty.
                search = etSearch.getText().toString().trim();
                //无订单号时回到分类列表
                if (search.isEmpty()) {
                    // An empty term switches back to the tabs without sending any request.
                    smartRefresh.setVisibility(View.GONE);
                    llTabs.setVisibility(View.VISIBLE);
                } else {
                    llTabs.setVisibility(View.GONE);
                    smartRefresh.setVisibility(View.VISIBLE);
                    getData();
                }
                break;
        }
    }

    private void openDetails(int position) {
        Intent intent = new Intent(this, TakeDetailsActivity.class);
        // position is an index into mData, which lines up with the adapter's rows because the
        // adapter was built on mData.
        intent.putExtra("order_id", mData.get(position).getId());
        startActivity(intent);
    }

    public View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.empty_order_list, null);
    }

    //按订单号搜索
    public void getData() {
        // Resetting page means the next load-more asks for page 2.
        page = 1;
        // The request asks for 10 rows on page 1, using the current search term.
        apiService.getSearchList(token, 10, 1, search)
                .compose(Transformers.<OrderSearchList>toMain())
                .as(AutoDispose.<OrderSearchList>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<OrderSearchList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog opens with each request and closes in onError or onComplete.
                        dialog.show();
                    }

                    @Override
                    public void onNext(OrderSearchList orderSearchList) {
                        int code = orderSearchList.getCode();
                        String msg = orderSearchList.getMsg();
                        if (code == 200) {
                            OrderSearchList.DataBeanX data = orderSearchList.getData();
                            if (data != null) {
                                // If the server returns a null list, mData becomes null and the
                                // old adapter stays on screen. getMoreData then appends nothing
                                // until a later search succeeds.
                                mData = data.getData();
                                if (mData != null) {
                                    if (mData.size() > 0) {
                                        // Each successful search builds a fresh adapter, replacing
                                        // the previous one together with its listeners.
                                        orderSearchAdapter = new OrderSearchAdapter(R.layout.item_store_order, mData);
                                        recycle.setAdapter(orderSearchAdapter);
                                        orderSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                openDetails(position);
                                            }
                                        });
                                        //查看详情、提货/退货都在详情页处理
                                        orderSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                openDetails(position);
                                            }
                                        });
                                    } else {
                                        // An empty result gets an adapter with no backing list,
                                        // and its empty view stands in for the rows.
                                        orderSearchAdapter = new OrderSearchAdapter(R.layout.empty_order_list);
                                        orderSearchAdapter.setEmptyView(getEmptyView());
                                        recycle.setAdapter(orderSearchAdapter);
                                    }
                                }
                            }
                        } else if (code == 201) {
                            orderSearchAdapter = new OrderSearchAdapter(R.layout.empty_order_list);
                            orderSearchAdapter.setEmptyView(getEmptyView());
                            recycle.setAdapter(orderSearchAdapter);
                        } else if (code == 401) {
                            // Code 401 sends the user to log in. Any other code shows the server's
                            // message.
                            LoginUtils.setJumpLogin(SelfMadeOrderActivity.this, getSupportFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        // finishRefresh runs on both success and error, so the pull-to-refresh
                        // indicator always stops.
                        smartRefresh.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        smartRefresh.finishRefresh();
                    }
                });
    }

    //上拉更多
    public void getMoreData() {
        // The page is incremented before the call, so the first load-more after getData requests
        // page 2.
        apiService.getSearchList(token, 10, ++page, search)
                .compose(Transformers.<OrderSearchList>toMain())
                .as(AutoDispose.<OrderSearchList>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<OrderSearchList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(OrderSearchList orderSearchList) {
                        // Any code other than 200 is dropped here without a message.
                        if (orderSearchList.getCode() == 200) {
                            OrderSearchList.DataBeanX data = orderSearchList.getData();
                            // Rows are appended only after a search has set up both mData and its
                            // adapter. Otherwise the page is discarded.
                            if (data != null && data.getData() != null && mData != null && orderSearchAdapter != null) {
                                mData.addAll(data.getData());
                                orderSearchAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        // finishLoadMore runs on both outcomes, so the load-more footer always
                        // stops.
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
    public void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
