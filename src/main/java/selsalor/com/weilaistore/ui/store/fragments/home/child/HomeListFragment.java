/*
 * Shows a store dashboard: onCreateView inflates and binds the layout, creates the API service and
 * loading dialog, then calls getData, which onResume and a pull-to-refresh listener also call.
 * getData sends the saved token to the home endpoint. A 200 reply goes to setView, which fills the
 * title, business-state label, balances, avatar, daily figures and order icons. A 401 reply opens
 * a dialog that leads to login, and any other code shows the server message. Clicks on the bound
 * tiles start the matching management screens.
 */
package selsalor.com.weilaistore.ui.store.fragments.home.child;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseFragment;
import selsalor.com.weilaistore.bean.HomeBean;
import selsalor.com.weilaistore.bean.LoginBean;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.ui.login.LoginActivity;
import selsalor.com.weilaistore.ui.store.activity.home.ActivityManagerActivity;
import selsalor.com.weilaistore.ui.store.activity.home.AdvertisementActivity;
import selsalor.com.weilaistore.ui.store.activity.home.ClassManagerActivity;
import selsalor.com.weilaistore.ui.store.activity.home.CommodityActivity;
import selsalor.com.weilaistore.ui.store.activity.home.FinanceOneActivity;
import selsalor.com.weilaistore.ui.store.activity.home.OrderManagerActivity;
import selsalor.com.weilaistore.ui.store.activity.home.PlatformBulletinActivity;
import selsalor.com.weilaistore.ui.store.activity.home.RevenueRecordActivity;
import selsalor.com.weilaistore.ui.store.activity.home.SelfMadeOrderActivity;
import selsalor.com.weilaistore.ui.store.activity.home.ShopActivity;
import selsalor.com.weilaistore.ui.store.activity.home.ShopFansActivity;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Uses the inherited mActivity for the loading dialog, title bar setup, Glide and every Intent, so
 * it must be set by the time onCreateView runs.
 */
public class HomeListFragment extends BaseFragment {
    /**
     * ButterKnife fills these fields in onCreateView and clears them in onDestroyView, so they are
     * usable only between those two calls.
     */
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.te_advertisement)
    TextView teAdvertisement;
    @BindView(R.id.te_store)
    TextView teStore;
    @BindView(R.id.te_notice)
    TextView teNotice;
    @BindView(R.id.te_finance)
    TextView teFinance;
    @BindView(R.id.te_activity)
    TextView teActivity;
    @BindView(R.id.view_activity)
    View viewActivity;
    @BindView(R.id.te_goods)
    TextView teGoods;
    @BindView(R.id.te_fans)
    TextView teFans;
    @BindView(R.id.te_class)
    TextView teClass;
    @BindView(R.id.te_money)
    TextView teMoney;
    @BindView(R.id.te_money_cash)
    TextView teMoneyCash;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.img_transaction)
    ImageView imgTransaction;
    @BindView(R.id.te_transaction)
    TextView teTransaction;
    @BindView(R.id.img_voucher)
    ImageView imgVoucher;
    @BindView(R.id.te_voucher)
    TextView teVoucher;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.te_today_order)
    TextView teTodayOrder;
    @BindView(R.id.te_today_income)
    TextView teTodayIncome;
    @BindView(R.id.te_Yesterday_order)
    TextView teYesterdayOrder;
    @BindView(R.id.te_Yesterday_income)
    TextView teYesterdayIncome;
    @BindView(R.id.te_order_zt)
    TextView teOrderZt;
    @BindView(R.id.te_order_gl)
    TextView teOrderGl;
    @BindView(R.id.cl_one)
    ConstraintLayout clOne;
    @BindView(R.id.cl_two)
    ConstraintLayout clTwo;
    @BindView(R.id.view_one_xu)
    View viewOneXu;
    @BindView(R.id.view_two_xu)
    View viewTwoXu;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.nested)
    NestedScrollView nested;
    /**
     * Holds the result of ButterKnife.bind from onCreateView and stays null until that runs;
     * onDestroyView calls unbind on it.
     */
    Unbinder unbinder;
    private ApiService apiService;
    /**
     * Set from the latest reply's store in setView, and stays 0 until a reply with a store
     * arrives.
     */
    private int store_id;
    /**
     * Loading dialog created once per view; onSubscribe shows it, and only onError or onComplete
     * dismisses it.
     */
    private Dialog dialog;
    private LoginBean.DataBean.ArrayBean view;

    /**
     * Creates the fragment with an empty argument bundle, so no parameters are passed in.
     */
    public static HomeListFragment newInstance() {

        Bundle args = new Bundle();

        HomeListFragment fragment = new HomeListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The layout actually shown is fragment_home_list, which onCreateView inflates itself.
     */
    @Override
    protected int setLayoutId() {
        return 0;
    }


    @Override
    public void onSupportVisible() {
        // Runs each time the fragment becomes visible: it turns off the status bar color
        // transform, uses dark status bar text and sets the navigation bar to bar_grey.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.bar_grey)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_list,container,false);
        // Binding must come before getData, because the request callbacks and setView write to
        // these view fields.
        unbinder = ButterKnife.bind(this, view);
        apiService = RetrofitUtils.getInstance().getApiService();
        // Created before getData, because onSubscribe calls dialog.show() as soon as the request
        // is subscribed.
        dialog = CustomProgressDialog.createLoadingDialog(mActivity, null);
        ImmersionBar.setTitleBar(mActivity, toolbar);
        // First load for this view; onResume calls getData again each time the fragment resumes.
        getData();
        return view;
    }

    @Override
    protected void initView() {
        //刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the figures reflect the server whenever the user comes back
        // to this screen.
        getData();
    }

    /**
     * Loads the dashboard with the stored token. AutoDispose ends the request when this view is
     * destroyed, so no reply reaches the unbound views.
     */
    public void getData() {
        // A request is sent only when the stored token is non-null; otherwise nothing on screen
        // changes.
        String token = SPUtils.getInstance().getString("token");
        if (token != null) {
            apiService.getHome(token).
                    compose(Transformers.toMain()).
                    as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY))).
                    subscribe(new Observer<HomeBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            dialog.show();
                        }

                        @Override
                        public void onNext(HomeBean homeBean) {
                            // Code 200 fills the screen, 401 prompts a new login, and anything
                            // else shows the server message. The loading dialog stays up until
                            // onComplete follows.
                            int code = homeBean.getCode();
                            String msg = homeBean.getMsg();
                            if (code == 200) {
                                HomeBean.DataBean dataBean = homeBean.getData();
                                // A 200 reply without a data body leaves the screen as it was.
                                if (dataBean != null) {
                                    setView(dataBean);
                                }
                            } else if (code == 401) {
                                // A new prompt is built for each 401 reply; setOutCancel(false)
                                // means tapping outside does not close it.
                                NiceDialog.init().setLayoutId(R.layout.logout_dialog)
                                        .setConvertListener(new ViewConvertListener() {
                                            @Override
                                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                                TextView btnConfirm = holder.getView(R.id.btn_confrim);
                                                btnConfirm.setOnClickListener
                                                        (new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // No flags are set and nothing is finished here, so
                                                                // the current screen stays behind the login screen.
                                                                startActivity(new Intent(mActivity, LoginActivity.class));
                                                                dialog.dismiss();
                                                            }
                                                        });

                                            }
                                        })
                                        .setDimAmount(0.5f)     //调节灰色背景透明度[0-1]，默认0.5f
                                        .setMargin(40)       //dialog左右两边到屏幕边缘的距离（单位：dp），默认0dp
                                        .setOutCancel(false)   //点击dialog外是否可取消，默认true
                                        .setAnimStyle(R.style.EnterExitAnimation)   //设置dialog进入、退出的动画,支持底部弹出（BottomIn）或自定义
                                        .show(getFragmentManager());

                            } else {
                                //              失败
                                ToastUtils.showLong(msg);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure ends both busy indicators, and the screen keeps the values
                            // it last showed.
                            dialog.dismiss();
                            smartRefresh.finishRefresh();
                        }

                        @Override
                        public void onComplete() {
                            // Closes the dialog and the refresh spinner after the single reply has
                            // been handled.
                            dialog.dismiss();
                            smartRefresh.finishRefresh();
                        }
                    });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so no code may touch them after this point.
        unbinder.unbind();
    }

    /**
     * One switch handles every listed id; a clicked id without a matching case reaches default and
     * does nothing.
     */
    @OnClick({2131230993, 2131230820, 2131230826, 2131231185, 2131231288, 2131231224, 2131231253, 2131231220,
            2131231256, 2131231200, 2131231190, 2131231218, 2131231246})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.te_class://店铺分类
                startActivity(new Intent(mActivity, ClassManagerActivity.class));
                break;
            case R.id.te_fans://粉丝管理
                startActivity(new Intent(mActivity, ShopFansActivity.class));
                break;
            case R.id.te_finance://财务管理
                startActivity(new Intent(mActivity, FinanceOneActivity.class));
                break;
            case R.id.te_goods://商品管理
                startActivity(new Intent(mActivity, CommodityActivity.class));
                break;
            case R.id.te_notice://平台公告
                startActivity(new Intent(mActivity, PlatformBulletinActivity.class));
                break;
            case R.id.te_store://商铺管理
                startActivity(new Intent(mActivity, ShopActivity.class));
                break;
            case R.id.te_order_zt://自提订单
                startActivity(new Intent(mActivity, SelfMadeOrderActivity.class));
                break;
            case R.id.te_order_gl://订单管理
                startActivity(new Intent(mActivity, OrderManagerActivity.class));
                break;
            case R.id.te_activity://活动管理
                startActivity(new Intent(mActivity, ActivityManagerActivity.class));
                break;
            case R.id.te_advertisement://广告管理
                startActivity(new Intent(mActivity, AdvertisementActivity.class));
                break;
            // Opens revenue records as type 1 and passes whatever text teMoney currently shows,
            // which is the layout's initial text until the first reply arrives.
            case R.id.cl_one://交易币
                startActivity(new Intent(mActivity, RevenueRecordActivity.class).putExtra("type", "1").putExtra("money", teMoney.getText().toString()));
                break;
            // Opens the same screen as type 2 and passes the teMoneyCash text, which setView fills
            // from the store's jifen.
            case R.id.cl_two://代金券
                startActivity(new Intent(mActivity, RevenueRecordActivity.class).putExtra("type", "2").putExtra("money", teMoneyCash.getText().toString()));
                break;
            default:
                break;
        }
    }

    /*设置View*/
    public void setView(HomeBean.DataBean dataBean) {
        /*店铺相关*/
        if (dataBean != null) {
            // A null store skips only the store fields; the daily counts and order icons below are
            // still filled.
            HomeBean.DataBean.StoreBean storeBean = dataBean.getStore();
            if (storeBean != null) {
                store_id = storeBean.getId();
                /*营业状态*/
                int work_state = storeBean.getWork_state();
                // Only 1 and 0 change the label; any other state keeps the previous text.
                if (work_state == 1) {
                    ivRight.setText("营业中");
                } else if (work_state == 0) {
                    ivRight.setText("休息中");
                }
                /*交易币*/
                String jiaoyibi = storeBean.getJiaoyibi();
                // A null value leaves the old balance on screen instead of clearing it.
                if (jiaoyibi != null) {
                    teMoney.setText(jiaoyibi);
                }
                /*余额*/
                String jifen = storeBean.getJifen();
                if (jifen != null) {
                    teMoneyCash.setText(jifen);
                }
                /*头像*/
                String logo = storeBean.getLogo();
                if (logo != null) {
                    // The logo is cropped to a circle, and icon_head is shown while it loads and
                    // if the load fails.
                    RequestOptions myOptions = RequestOptions.circleCropTransform()
                            .placeholder(R.mipmap.icon_head) //图片加载出来前，显示的图片
                            .error(R.mipmap.icon_head); //图片加载失败后，显示的图片;
                    Glide.with(mActivity).load(logo).apply(myOptions).into(imgHead);
                }
                /*店铺名称*/
                String store_name = storeBean.getStore_name();
                if (store_name != null) {
                    // Length counts UTF-16 units. A 15-unit name shows its first 12 units followed
                    // by "...", while a 12-unit name is shown whole.
                    if (store_name.length() > 12) {
                        String shortName = store_name.substring(0, 12);
                        toolbarTitle.setText(shortName + "...");
                    } else {
                        toolbarTitle.setText(store_name);
                    }
                }
            }
            /*今日订单*/
            int toNum = dataBean.getToNum();
            // Builds the label from the count, so toNum 5 shows "今日订单: 5笔".
            teTodayOrder.setText("今日订单: " + toNum + "笔");
            /*今日收入*/
            String tosum = dataBean.getTosum();
            // The income strings are shown exactly as the server sends them, with no number
            // formatting.
            teTodayIncome.setText("今日收入: " + tosum);
            /*昨日订单*/
            int yesnum = dataBean.getYesnum();
            teYesterdayOrder.setText("昨日订单: " + yesnum + "笔");
            /*昨日收入*/
            String yessum = dataBean.getYessum();
            teYesterdayIncome.setText("昨日收入: " + yessum);
            /*自提订单*/
            int offline = dataBean.getOffline();
            // A value of 1 selects ic_self_h and 0 selects ic_self; any other value keeps the
            // current icon.
            if (offline == 1) {
                Drawable drawTop = getResources().getDrawable(R.mipmap.ic_self_h);
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size first; otherwise the icon would not show.
                drawTop.setBounds(0, 0, drawTop.getMinimumWidth(), drawTop.getMinimumHeight());
                teOrderZt.setCompoundDrawables(null, drawTop, null, null);
            } else if (offline == 0){
                Drawable drawTop = getResources().getDrawable(R.mipmap.ic_self);
                drawTop.setBounds(0, 0, drawTop.getMinimumWidth(), drawTop.getMinimumHeight());
                teOrderZt.setCompoundDrawables(null, drawTop, null, null);
            }
            /*商家订单*/
            int online = dataBean.getOnline();
            // The merchant order tile follows the same rule: 1 shows ic_order_h, 0 shows ic_order,
            // and any other value keeps the current icon.
            if (online == 1) {
                Drawable drawTop = getResources().getDrawable(R.mipmap.ic_order_h);
                drawTop.setBounds(0, 0, drawTop.getMinimumWidth(), drawTop.getMinimumHeight());
                teOrderGl.setCompoundDrawables(null, drawTop, null, null);
            } else if(online == 0) {
                Drawable drawTop = getResources().getDrawable(R.mipmap.ic_order);
                drawTop.setBounds(0, 0, drawTop.getMinimumWidth(), drawTop.getMinimumHeight());
                teOrderGl.setCompoundDrawables(null, drawTop, null, null);
            }
        }
    }
}
