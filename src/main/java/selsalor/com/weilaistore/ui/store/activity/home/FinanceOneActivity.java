/*
 * Shows a paged list of the store's finance records of type 2 or type 3, optionally narrowed to
 * one day picked in a date picker. onCreate binds views, reads the saved token, wires
 * pull-to-refresh to getData and load-more to getMoreData, and then loads the first page. getData
 * always fetches page 1 and replaces the adapter, while getMoreData fetches the next page and
 * appends to mData. Both therefore read the shared page, type and sTime fields. Tab clicks and
 * date picks restart from page 1 through getData.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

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
import selsalor.com.weilaistore.adapter.FinanceAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.FinanceBean;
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

/**
 * 财务管理: paged finance records of one type (2 代金券, 3 分佣), optionally of one day.
 */
public class FinanceOneActivity extends BaseActivity {

    @BindView(R.id.view_daijin)
    View viewDaijin;
    @BindView(R.id.view_fenyong)
    View viewFenyong;
    @BindView(R.id.recycle_finance)
    RecyclerView recycleFinance;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private ApiService apiService;
    /**
     * Backing list of the adapter that getData installs; getMoreData appends to this same list.
     */
    private List<FinanceBean.DataBeanX.DataBean> mData;
    private FinanceAdapter financeAdapter;
    /**
     * Record type sent with every request. It starts at 2, te_daijin sets 2 and te_fenyong sets 3.
     */
    private int type = 2;
    /**
     * Last page requested. getData resets it to 1 and getMoreData pre-increments it, so successive
     * loads ask for pages 1, 2, 3 and so on, ten records each.
     */
    private int page = 1;
    private Dialog dialog;
    private String token;
    /**
     * Empty means every day; a tab change clears it.
     */
    private String sTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_one);
        ButterKnife.bind(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        // The token is read only here, so a token saved later is not seen by this instance.
        token = SPUtils.getInstance().getString("token");
        recycleFinance.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh reloads from page 1, while load-more (below) asks for the following
        // page.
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
        getData();
    }

    @OnClick({R.id.iv_back, R.id.toolbar_right, R.id.te_daijin, R.id.te_fenyong, R.id.te_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.toolbar_right:
                startActivity(new Intent(this, YixiubiActivity.class));
                break;
            // Switching tab also drops any day filter, reloads from page 1 and swaps which of the
            // two indicator views is visible.
            case R.id.te_daijin:
                type = 2;
                sTime = "";
                viewDaijin.setVisibility(View.VISIBLE);
                viewFenyong.setVisibility(View.GONE);
                getData();
                break;
            case R.id.te_fenyong:
                type = 3;
                sTime = "";
                viewDaijin.setVisibility(View.GONE);
                viewFenyong.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.te_select:
                // The picker shows only year, month and day columns. The chosen date becomes a
                // yyyy-MM-dd filter and reloads page 1 of the current type.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        sTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        getData();
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .build();
                // Opens the picker preset to the current date.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
        }
    }

    /**
     * Installs an adapter with no records whose empty view is inflated from empty_finance_list, so
     * the list shows the empty state. mData is not changed.
     */
    private void showEmpty() {
        financeAdapter = new FinanceAdapter(R.layout.empty_finance_list);
        financeAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_finance_list, null));
        recycleFinance.setAdapter(financeAdapter);
    }

    public void getData() {
        page = 1;
        // The literal page 1 matches the reset just above. AutoDispose ties the subscription to
        // this activity's lifecycle, so it is disposed at the event that ends the state it was
        // subscribed in.
        apiService.getFinance(token, 10, 1, type, sTime)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<FinanceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is shown on subscribe and dismissed in both onError and
                        // onComplete, so it closes whether or not the request succeeds.
                        dialog.show();
                    }

                    @Override
                    public void onNext(FinanceBean value) {
                        // 200 with a non-empty list installs a new adapter over it. 200 with no
                        // records and 201 both show the empty state. 401 hands off to the login
                        // flow, and any other code shows the server's message.
                        int code = value.getCode();
                        if (code == 200) {
                            FinanceBean.DataBeanX data = value.getData();
                            // The outer data object can be null, so the list lookup is guarded
                            // before use.
                            List<FinanceBean.DataBeanX.DataBean> list = data != null ? data.getData() : null;
                            if (list != null && list.size() > 0) {
                                mData = list;
                                financeAdapter = new FinanceAdapter(R.layout.item_finance, mData);
                                recycleFinance.setAdapter(financeAdapter);
                            } else {
                                showEmpty();
                            }
                        } else if (code == 201) {
                            showEmpty();
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(FinanceOneActivity.this, getSupportFragmentManager());
                        } else {
                            ToastUtils.showLong(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors do nothing more than close the dialog and end the refresh
                        // animation, so the list keeps its previous contents.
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
        // Right after getData, page is 1, so the first call here sends 2.
        apiService.getFinance(token, 10, ++page, type, sTime)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<FinanceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(FinanceBean value) {
                        // Records are appended to mData and the existing adapter is notified,
                        // which relies on getData having installed that adapter over mData.
                        // Non-200 codes and empty pages leave the list as it is.
                        if (value.getCode() == 200 && value.getData() != null) {
                            List<FinanceBean.DataBeanX.DataBean> list = value.getData().getData();
                            // The mData check covers a load-more that happens before any non-empty
                            // first page has arrived.
                            if (list != null && list.size() > 0 && mData != null) {
                                mData.addAll(list);
                                financeAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        // Ends the load-more footer rather than the refresh header, which
                        // getData's callbacks end.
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
