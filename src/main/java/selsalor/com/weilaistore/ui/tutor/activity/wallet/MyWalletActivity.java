/*
 * Shows a wallet screen with three tabs, each picking a wallet type sent to the server: te_three
 * sets type 1, te_one type 2 and te_two type 3. onCreate binds views, registers for WalletEvent,
 * reads the saved token and loads type 1 through getData. A tab click or a successful WalletEvent
 * sets sType, resets page to 1 and calls getData again. getData fetches the first ten rows, shows
 * the balance and builds a fresh adapter over the returned list, and getMoreData appends later
 * pages to that same list. sType, page, mData and myWalletAdapter are shared by these paths, and
 * one loading dialog is shown on subscribe and dismissed when each request ends.
 */
package selsalor.com.weilaistore.ui.tutor.activity.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.MyWalletAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.WalletBean;
import selsalor.com.weilaistore.event.WalletEvent;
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

public class MyWalletActivity extends BaseActivity{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.te_one)
    TextView teOne;
    @BindView(R.id.te_two)
    TextView teTwo;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.te_money)
    TextView teMoney;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.te_put)
    TextView tePut;
    @BindView(R.id.te_transfer)
    TextView teTransfer;
    @BindView(R.id.te_synchronization)
    TextView teSynchronization;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.te_type)
    TextView teType;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;

    @BindView(R.id.smallLabel)
    SmartRefreshLayout smallLabel;

    private ApiService apiService;
    /**
     * Read once in onCreate from saved preferences under the key "token" and sent with every
     * wallet request, so a token saved later is not used until the screen is created again.
     */
    private String token;
    /**
     * One loading dialog shared by both request paths: each request shows it on subscribe and
     * hides it on error or completion.
     */
    private Dialog dialog;
    /**
     * Rows of the current list. It is replaced by each successful getData and grown in place by
     * getMoreData, and stays null until a getData response carries a non-null log list.
     */
    private List<WalletBean.DataBeanX.LogBean.DataBean> mData;
    private MyWalletAdapter myWalletAdapter;
    /**
     * Wallet type sent to the server. It starts at 1 to match the te_three tab that initView
     * highlights, and the load-more listener reads it at pull time.
     */
    private int sType = 1;
    /**
     * Last page asked for by getMoreData. getData always asks for page 1 on its own, so every
     * caller resets this to 1 before calling it.
     */
    private int page = 1;
    /**
     * Label text of the selected tab, sent as the "style" extra when an action opens
     * PutForwardActivity.
     */
    private String sStyle;
    @BindView(R.id.te_three)
    TextView teThree;
    @BindView(R.id.view_three)
    View viewThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Binding has to come before anything touches the annotated views, such as the layout
        // manager on recycle and initView.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onWalletEvent can reload the list for
        // as long as this screen exists.
        EventBus.getDefault().register(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog=CustomProgressDialog.createLoadingDialog(this,null);
        token= SPUtils.getInstance().getString("token");
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // initView sets the type-1 tab as the starting look, so this first load with sType 1
        // matches what is shown.
        initView();
        page = 1;
        getData(sType);
    }

    /**
     * Runs on the main thread because getData leads to view updates. Only a successful event acts:
     * it switches to the event's wallet type and reloads from page 1, and the tab highlight is
     * left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletEvent(WalletEvent event) {
        if (event.getSuccess()) {
            sType = event.getType();
            page = 1;
            getData(sType);
        }
    }


    /**
     * Sets the starting look to the te_three tab (its underline shown, its text at 18 against 14
     * for the others), matching sType 1, and hooks load-more to getMoreData with the current
     * sType. Pull-down refresh is off, so paging is driven only by load-more.
     */
    private void initView(){
        toolbarTitle.setText(R.string.my_wallet);
        teOne.setVisibility(View.VISIBLE);
        viewOne.setVisibility(View.GONE);
        teTwo.setVisibility(View.VISIBLE);
        viewTwo.setVisibility(View.GONE);
        teThree.setVisibility(View.VISIBLE);
        viewThree.setVisibility(View.VISIBLE);
        teOne.setTextSize(14);
        teTwo.setTextSize(14);
        teThree.setTextSize(18);
        teType.setText(R.string.trading_currency);
        sStyle=getString(R.string.trading_currency);
        smallLabel.setEnableRefresh(false);//是否启用下拉刷新功能
        page=1;
        smallLabel.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreData(sType);

            }
        });
    }

    /**
     * Tab clicks (te_one, te_two, te_three) move the visible underline, enlarge the chosen tab's
     * text, set sType and sStyle and reload page 1. Action clicks (te_put, te_transfer,
     * te_synchronization) open PutForwardActivity with a "type" extra of "0", "1" or "2", the
     * current sStyle and the balance text shown in teMoney.
     */
    @OnClick({R.id.iv_back, R.id.te_one, R.id.te_put, R.id.te_transfer, R.id.te_two, R.id.te_synchronization, R.id.te_three})
    public void onViewClicked(View view) {
        String sMoney;
        // Built before the switch but used only by the three action cases.
        Intent intent=new Intent(this,PutForwardActivity.class);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // te_one selects wallet type 2 and shows only the synchronization action.
            case R.id.te_one:
                teOne.setVisibility(View.VISIBLE);
                viewOne.setVisibility(View.VISIBLE);
                teTwo.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.GONE);
                teThree.setVisibility(View.VISIBLE);
                viewThree.setVisibility(View.GONE);
                tePut.setVisibility(View.GONE);
                teTransfer.setVisibility(View.GONE);
                teSynchronization.setVisibility(View.VISIBLE);
                teOne.setTextSize(18);
                teTwo.setTextSize(14);
                teThree.setTextSize(14);
                teType.setText(R.string.cash_coupon);
                sStyle=getString(R.string.cash_coupon);
                sType=2;
                page = 1;
                getData(sType);
                break;
            case R.id.te_put:
                sMoney=teMoney.getText().toString().trim();
                intent.putExtra("type","0");
                intent.putExtra("style",sStyle);
                intent.putExtra("money",sMoney);
                startActivity(intent);
                break;
            case R.id.te_synchronization:
                sMoney=teMoney.getText().toString().trim();
                intent.putExtra("type","2");
                intent.putExtra("style",sStyle);
                intent.putExtra("money",sMoney);
                startActivity(intent);
                break;
            // te_three selects wallet type 1, the only tab that shows the put and transfer
            // actions.
            case R.id.te_three:
                teOne.setVisibility(View.VISIBLE);
                viewOne.setVisibility(View.GONE);
                teTwo.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.GONE);
                teThree.setVisibility(View.VISIBLE);
                viewThree.setVisibility(View.VISIBLE);
                tePut.setVisibility(View.VISIBLE);
                teTransfer.setVisibility(View.VISIBLE);
                teSynchronization.setVisibility(View.GONE);
                teOne.setTextSize(14);
                teTwo.setTextSize(14);
                teThree.setTextSize(18);
                teType.setText(R.string.trading_currency);
                sStyle=getString(R.string.trading_currency);
                sType=1;
                page = 1;
                getData(sType);
                break;
            case R.id.te_transfer:
                sMoney=teMoney.getText().toString().trim();
                intent.putExtra("type","1");
                intent.putExtra("style",sStyle);
                intent.putExtra("money",sMoney);
                startActivity(intent);
                break;
            // te_two selects wallet type 3 and, like te_one, shows only the synchronization
            // action.
            case R.id.te_two:
                teOne.setVisibility(View.VISIBLE);
                viewOne.setVisibility(View.GONE);
                teTwo.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.VISIBLE);
                teThree.setVisibility(View.VISIBLE);
                viewThree.setVisibility(View.GONE);
                tePut.setVisibility(View.GONE);
                teTransfer.setVisibility(View.GONE);
                teSynchronization.setVisibility(View.VISIBLE);
                teOne.setTextSize(14);
                teTwo.setTextSize(18);
                teThree.setTextSize(14);
                teType.setText(R.string.consumer_currency);
                sStyle=getString(R.string.consumer_currency);
                sType=3;
                page = 1;
                getData(sType);
                break;
            default:
                break;
        }
    }

    /**
     * Always asks for page 1 with 10 rows, whatever page holds. On code 200 it sets the balance
     * when present and, when the log list is non-null, makes mData that list and installs a new
     * adapter over it, so the rows are replaced rather than appended. Code 401 sends the user to
     * login and any other code shows the server message in a toast. It neither changes page nor
     * finishes the load-more indicator.
     */
    public void getData(int type){
        apiService.getWallet(token,type,1,10)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(MyWalletActivity.this)))
                .subscribe(new Observer<WalletBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown before the request starts. onError and onComplete both dismiss it.
                        dialog.show();
                    }

                    @Override
                    public void onNext(WalletBean value) {
                        int code = value.getCode();
                        String msg = value.getMsg();
                        if(code == 200){
                            WalletBean.DataBeanX infoData = value.getData();
                            // A missing data, money or log part leaves the current balance and
                            // list as they are.
                            if(infoData!=null) {
                                String money = infoData.getMoney();
                                if(money!=null){
                                    teMoney.setText(money);
                                }
                                WalletBean.DataBeanX.LogBean logBean = infoData.getLog();
                                if (logBean != null) {
                                    mData = logBean.getData();
                                    if (mData != null) {
                                        // The new adapter wraps mData itself, so getMoreData can
                                        // add to mData and notify this adapter.
                                        myWalletAdapter = new MyWalletAdapter(R.layout.item_my_wallet, mData);
                                        recycle.setAdapter(myWalletAdapter);
                                    }
                                }
                            }
                        }else if (code == 401){
                            LoginUtils.setJumpLogin(MyWalletActivity.this,getSupportFragmentManager());
                        }else{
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

    /**
     *  上拉加载
     * @param type 钱包类型
     */
    public void getMoreData(int type) {
        // Until a first page is shown, loading more loads the first page.
        if (mData == null || mData.isEmpty()) {
            // Stops the load-more indicator at once, because getData never finishes it.
            smallLabel.finishLoadMore();
            getData(type);
            return;
        }
        // ++page runs before the request, and a failed request steps it back. After getData, the
        // first pull asks for page 2, and the next for page 3 (rows 21 to 30 at 10 per page).
        apiService.getWallet(token, type, ++page, 10)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(MyWalletActivity.this)))
                .subscribe(new Observer<WalletBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(WalletBean walletBean) {
                        int code = walletBean.getCode();
                        String msg = walletBean.getMsg();

                        // Only code 200 is acted on here. Other codes leave the list unchanged,
                        // step page back and show no message.
                        if (code == 200) {
                            WalletBean.DataBeanX infoData = walletBean.getData();
                            if(infoData!=null) {
                                WalletBean.DataBeanX.LogBean logBean = infoData.getLog();

                                if (logBean != null) {
                                    List<WalletBean.DataBeanX.LogBean.DataBean> list = logBean.getData();
                                    if (list != null) {
                                        // Appends to the same list the adapter was built with, so
                                        // notifyDataSetChanged shows the new rows. The check at the
                                        // top means getData has set mData and myWalletAdapter.
                                        mData.addAll(list);
                                        myWalletAdapter.notifyDataSetChanged();
                                    }
                                }

                            }
                        } else {
                            // With page at 3 after the increment, this returns it to 2, so the
                            // next pull asks for page 3 again.
                            page--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same step back as for a non-200 code. The dialog and the load-more
                        // indicator are both stopped so the user can pull again.
                        page--;
                        dialog.dismiss();
                        smallLabel.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                        // finishLoadMore is needed on both end paths, or the load-more footer
                        // keeps its loading state.
                        smallLabel.finishLoadMore();
                    }
                });
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus drops its reference to this
        // activity when the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }



}
