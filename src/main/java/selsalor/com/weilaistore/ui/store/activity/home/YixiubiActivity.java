/*
 * Shows a paged list of settlement rows for one of three tabs, optionally filtered to one picked
 * day, inside a pull-to-refresh list. onCreate binds the views, gets the API service, the loading
 * dialog and the stored token, then calls getData. Tab clicks and the date picker change type or
 * sTime and call getData again; pull-down calls getData and pull-up calls getMoreData. getData
 * always fetches the first page and installs a new adapter, while getMoreData appends the next
 * page to mData, so getMoreData relies on getData having filled mData first. Both loaders show the
 * shared dialog on subscribe and dismiss it on error or completion.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.YixiubiAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.YixiubiBean;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class YixiubiActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.te_suoke)
    TextView teSuoke;
    @BindView(R.id.te_kuajie)
    TextView teKuajie;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.view_suoke)
    View viewSuoke;
    @BindView(R.id.view_kuajie)
    View viewKuajie;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.recycle_order_all)
    RecyclerView recycleOrderAll;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.te_income)
    TextView teIncome;
    @BindView(R.id.te_select)
    TextView teSelect;
    @BindView(R.id.te_line)
    TextView teLine;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.view_line)
    View viewLine;
    private ApiService apiService;
    /**
     * Rows on screen: replaced by each successful first-page load and grown in place by
     * getMoreData; while it is null or empty, getMoreData falls back to getData.
     */
    private List<YixiubiBean.DataBeanX.RowBean.DataBean> mData;
    private YixiubiAdapter yixiubiAdapter;
    /**
     * Tab selector sent with every request: 1, 2 or 3 as set by the te_suoke, te_kuajie and
     * te_line clicks; the date picker leaves it as it is.
     */
    private int type = 1;
    /**
     * Page last asked for by getMoreData; getData resets it to 1, so after a first load the
     * pull-ups ask for pages 2, 3 and so on, and a failed one steps back, e.g. from 3 to 2.
     */
    private int page = 1;
    private Dialog dialog;
    /**
     * Read only in onCreate from SPUtils under the key "token" and sent with every request.
     */
    private String token;
    /**
     * Day filter: empty means no filter, otherwise a yyyy-MM-dd string from the date picker; every
     * tab click clears it, so switching tabs drops the picked day.
     */
    private String sTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yixiubi);
        // Must come after setContentView, because binding searches the window's decor view for the
        // ids of that layout.
        ButterKnife.bind(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        token = SPUtils.getInstance().getString("token");
        recycleOrderAll.setLayoutManager(new LinearLayoutManager(this));
        initView();
        // Runs after initView, so the refresh listeners and the default tab indicator are in place
        // before the first rows arrive.
        getData();
    }

    private void initView() {
        toolbarTitle.setText("交易币结算单");
        // Type 1 is the default, so only its indicator is shown at start; view_line keeps the
        // visibility the layout gives it until a tab is clicked.
        viewSuoke.setVisibility(View.VISIBLE);
        viewKuajie.setVisibility(View.GONE);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the first page for the current type and sTime; getData ends the refresh
                // animation in onError or onComplete.
                getData();
            }
        });
        page = 1;
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载更多
                getMoreData();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.te_suoke, R.id.te_kuajie, R.id.te_select, R.id.te_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each tab click sets type, clears the day filter, shows only its own indicator among
            // the three, and reloads from page 1.
            case R.id.te_suoke:
                type = 1;
                sTime = "";
                viewSuoke.setVisibility(View.VISIBLE);
                viewKuajie.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                getData();
                break;
            case R.id.te_kuajie:
                type = 2;
                sTime = "";
                viewSuoke.setVisibility(View.GONE);
                viewKuajie.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.GONE);
                getData();
                break;
            // Picking a day keeps the current tab and reloads page 1 for that day; the picker
            // shows only year, month and day columns and opens on the current date.
            case R.id.te_select:
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        sTime = getTime(date);
                        getData();
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .build();
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.te_line:
                type = 3;
                sTime = "";
                viewSuoke.setVisibility(View.GONE);
                viewKuajie.setVisibility(View.GONE);
                viewLine.setVisibility(View.VISIBLE);
                getData();
                break;
        }
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        @SuppressWarnings("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Produces a four-digit year, two-digit month and two-digit day joined by hyphens, the
        // form sent as sTime.
        return sdf.format(date);
    }

    public View getEmptyView() {
        // Inflates a new view with no parent on each call, because each new empty-state adapter in
        // getData takes its own empty view.
        return LayoutInflater.from(this).inflate(R.layout.empty_finance_list, null);
    }

    public void getData() {
        // a fresh load always starts from the first page
        page = 1;
        // Passes a literal 1 where getMoreData passes page; AutoDispose ties the subscription to
        // the activity's lifecycle, so it is disposed when the lifecycle reaches the end event
        // matching the state at subscribe time.
        apiService.getYixiubi(token, 10, 1, 1, sTime, type)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<YixiubiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(YixiubiBean yixiubiBean) {
                        int code = yixiubiBean.getCode();
                        String msg = yixiubiBean.getMsg();
                        if (code == 200) {
                            YixiubiBean.DataBeanX data = yixiubiBean.getData();
                            String log = data != null ? data.getLog() : null;
                            // The income text changes only when log is present, so a missing log
                            // leaves the previous figure on screen.
                            if (log != null) {
                                teIncome.setText(log);
                            }
                            // When data, row or its list is missing, the earlier adapter and rows
                            // stay on screen.
                            if (data != null) {
                                YixiubiBean.DataBeanX.RowBean row = data.getRow();
                                if (row != null) {
                                    mData = row.getData();
                                    if (mData != null) {
                                        // A non-empty list gets a fresh adapter over mData, which
                                        // getMoreData later appends to; an empty list gets an
                                        // adapter showing the empty view and leaves mData empty,
                                        // so the next pull-up reloads page 1 instead.
                                        if (mData.size() > 0) {
                                            yixiubiAdapter = new YixiubiAdapter(R.layout.item_finance, mData);
                                            recycleOrderAll.setAdapter(yixiubiAdapter);
                                        } else {
                                            yixiubiAdapter = new YixiubiAdapter(R.layout.empty_finance_list);
                                            yixiubiAdapter.setEmptyView(getEmptyView());
                                            recycleOrderAll.setAdapter(yixiubiAdapter);
                                        }

                                    }
                                }
                            }

                        } else if (code == 201) {
                            // 201 is handled like an empty list, and mData keeps the rows of the
                            // previous load.
                            yixiubiAdapter = new YixiubiAdapter(R.layout.empty_finance_list);
                            yixiubiAdapter.setEmptyView(getEmptyView());
                            recycleOrderAll.setAdapter(yixiubiAdapter);
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(YixiubiActivity.this, getSupportFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error only closes the dialog and the refresh animation; the list
                        // keeps its earlier rows and no message is shown.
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
            // Load-more is finished here because getData ends only the refresh animation, which
            // would leave the pull-up indicator running.
            smartRefresh.finishLoadMore();
            getData();
            return;
        }
        // The page advances before the request and a failed call steps it back, so the next
        // load-more asks for the same page again.
        page++;
        apiService.getYixiubi(token, 10, page, 1, sTime, type)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<YixiubiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(YixiubiBean yixiubiBean) {
                        int code = yixiubiBean.getCode();
                        String msg = yixiubiBean.getMsg();
                        // Codes other than 200 only step the page back, with no toast and no login
                        // jump.
                        if (code == 200) {
                            YixiubiBean.DataBeanX data = yixiubiBean.getData();
                            if (data != null) {
                                YixiubiBean.DataBeanX.RowBean row = data.getRow();
                                if (row != null) {
                                    List<YixiubiBean.DataBeanX.RowBean.DataBean> moreData = row.getData();
                                    if (moreData != null) {
                                        // mData is non-empty only after getData's non-empty branch
                                        // built yixiubiAdapter over it, so the adapter is set
                                        // here; the whole list is redrawn after the append.
                                        mData.addAll(moreData);
                                        yixiubiAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            page--;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        page--;
                        dialog.dismiss();
                        // finishLoadMore, not finishRefresh, ends the pull-up animation started by
                        // onLoadMore, both here and in onComplete.
                        smartRefresh.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        smartRefresh.finishLoadMore();
                    }
                });
    }
}
