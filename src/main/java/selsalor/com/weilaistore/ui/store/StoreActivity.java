/*
 * Hosts the store screen's three tab root fragments and switches between them with a
 * BottomNavigationBar. onCreate binds the views, styles the status bar, registers with EventBus,
 * creates or looks up the root fragments, builds the tab bar, and starts an update check. A tap on
 * a tab reaches onTabSelected, which shows the matching entry of mFragments and hides the rest.
 * Reselecting a tab either pops that tab's child stack back to its list fragment or posts a
 * TabSelectedEvent. The update check compares the server's version string with the installed
 * version name and offers a download dialog when they differ.
 */
package selsalor.com.weilaistore.ui.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.blankj.utilcode.util.AppUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseMainFragment;
import selsalor.com.weilaistore.bean.UpdateBean;
import selsalor.com.weilaistore.event.TabSelectedEvent;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.receiver.DownloadService;
import selsalor.com.weilaistore.ui.store.fragments.home.HomeFragment;
import selsalor.com.weilaistore.ui.store.fragments.home.child.HomeListFragment;
import selsalor.com.weilaistore.ui.store.fragments.me.MeFragment;
import selsalor.com.weilaistore.ui.store.fragments.me.child.MeListFragment;
import selsalor.com.weilaistore.ui.store.fragments.message.MessageFragment;
import selsalor.com.weilaistore.ui.store.fragments.message.child.MessageListFragment;
import selsalor.com.weilaistore.utils.Transformers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//市场界面
public class StoreActivity extends SupportActivity implements
        BottomNavigationBar.OnTabSelectedListener,
        BaseMainFragment.OnBackToFirstListener {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.bottom_bar)
    BottomNavigationBar bottomBar;
    /**
     * Container into which loadMultipleRootFragment places all three root fragments.
     */
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    /**
     * These values are indexes into mFragments and also tab positions on the bar. They only line
     * up because initView adds exactly three items in this order.
     */
    public static final int FIRST = 0;//首页
    public static final int SECOND = 1;//消息
    public static final int THIRD = 2;//我的
    /**
     * Last position passed to onTabSelected.
     */
    private  int selectedPistion;

    /**
     * Holds one root fragment per tab. onTabSelected and onTabReselected index it with the bar
     * position directly, so its length and the number of bar items must stay equal.
     */
    private SupportFragment[] mFragments = new SupportFragment[3];
    private Context mContext;
    private ImmersionBar mImmersionBar;

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        mContext = this;
        // The builder calls below only take effect when init() runs at the end of the chain.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarDarkFont(true, 0.2f);  //原理： 如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
        mImmersionBar.statusBarColor(R.color.title_bg);
        mImmersionBar.navigationBarWithKitkatEnable(false)
                .init();
        // Paired with the unregister in onDestroy. Without it, onTabSelectedEvent would never be
        // called.
        EventBus.getDefault().register(this);
        // On a fresh start the roots are created and attached here. After a restore, the
        // Fragmentation library has already re-attached them, so they are only looked up to refill
        // the array.
        if (savedInstanceState == null) {
            mFragments[FIRST] = HomeFragment.newInstance();
            mFragments[SECOND] = MessageFragment.newInstance();
            mFragments[THIRD] = MeFragment.newInstance();

            // Adds all three roots to fl_container and shows the one at index FIRST, with the
            // other two added but hidden.
            loadMultipleRootFragment(R.id.fl_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题

            // 这里我们需要拿到mFragments的引用,也可以通过getSupportFragmentManager.getFragments()自行进行判断查找(效率更高些),用下面的方法查找更方便些

            mFragments[FIRST] = findFragment(HomeFragment.class);
            mFragments[SECOND] = findFragment(MessageFragment.class);
            mFragments[THIRD] = findFragment(MeFragment.class);
        }
        // Runs after mFragments is filled, because any tab selection indexes that array.
        initView();
        // Starts the version check once per onCreate, including a recreation after a configuration
        // change.
        update();
    }

    /**
     * Requests the latest version info. A dialog appears only for code 200, non-null data, and a
     * version string that does not equal the installed version name. Any difference triggers it,
     * not only a newer one: for example, server "1.2" against installed "1.3" still shows the
     * dialog. Errors and other codes are dropped silently.
     */
    private void update(){
        RetrofitUtils.getInstance().getApiService().update()
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<UpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpdateBean updateBean) {
                        int code=updateBean.getCode();
                        String msg=updateBean.getMsg();
                        if (code==200){
                            UpdateBean.DataBean bean=updateBean.getData();
                            if (bean!=null){
                                String path=bean.getPath();
                                if (!bean.getVersion().equals(AppUtils.getAppVersionName())){
                                    showUpdateDialog(path);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Builds the bar in fixed mode with a static background colour. The three addItem calls define
     * positions 0 to 2 in the same order as FIRST, SECOND and THIRD.
     * setFirstSelectedPosition(FIRST) matches the root that loadMultipleRootFragment shows first.
     * initialise must come after the items are added.
     */
    private void initView() {
        bottomBar
                .setMode(BottomNavigationBar.MODE_FIXED)
                .setBarBackgroundColor("#36B9FE")
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);

        // 可以设置多个
        bottomBar.addItem(new BottomNavigationItem(R.drawable.tab_one,"首页"))
                .addItem(new BottomNavigationItem(R.drawable.tab_two, "流水"))
                .addItem(new BottomNavigationItem(R.drawable.tab_four, "我的"))
                .setFirstSelectedPosition(FIRST)
                .setActiveColor(R.color.white)
                .setInActiveColor(R.color.white)
                .initialise();

        // The listener is attached only after initialise, so the bar's initial selection is not
        // delivered to onTabSelected.
        bottomBar.setTabSelectedListener(this);
    }


    /**
     * showHideFragment shows the given root and hides the others, so exactly one tab's content is
     * visible.
     */
    @Override
    public void onTabSelected(int position) {
        selectedPistion=position;
        showHideFragment(mFragments[position]);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    /**
     * The child back stack count decides the action. Above 1 means pages were pushed over the
     * list, so it pops back to the list (false keeps the list itself). Exactly 1 posts an event. 0
     * does nothing. Example: Home with count 3 pops to HomeListFragment.
     */
    @Override
    public void onTabReselected(int index) {
        SupportFragment currentFragment = mFragments[index];
        int count = currentFragment.getChildFragmentManager().getBackStackEntryCount();

        // 如果不在该类别Fragment的主页,则回到主页;
        if (count > 1) {
            // Maps each root type to its list child. A new tab root needs its own branch here, or
            // reselecting it while deep in its stack would do nothing.
            if (currentFragment instanceof HomeFragment) {
                currentFragment.popToChild(HomeListFragment.class, false);
            } else if (currentFragment instanceof MessageFragment) {
                currentFragment.popToChild(MessageListFragment.class, false);
            } else if (currentFragment instanceof MeFragment) {
                currentFragment.popToChild(MeListFragment.class, false);
            }
            return;
        }

        // 这里推荐使用EventBus来实现 -> 解耦
        if (count == 1) {
            // 主要为了交互: 重选tab 如果列表不在顶部则移动到顶部,如果已经在顶部,则刷新
            EventBus.getDefault().post(new TabSelectedEvent(index));
        }
    }

    /**
     * Passes back presses to the Fragmentation library's handling unchanged.
     */
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    /**
     * Callback from BaseMainFragment.OnBackToFirstListener; it moves the bar back to the first
     * tab.
     */
    @Override
    public void onBackToFirstFragment() {
        bottomBar.selectTab(FIRST);
    }

    /**
     * Runs on the main thread because it changes the bar. Any TabSelectedEvent, including those
     * posted by onTabReselected, selects that position on the bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelectedEvent(TabSelectedEvent event) {
        int position = event.position;
        bottomBar.selectTab(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregistering comes before the process is ended, because nothing after System.exit(0)
        // runs. A configuration change destroys the activity without finishing it, so it is
        // recreated and the process keeps running.
        if (isFinishing()) {
            System.exit(0);
        }
    }


    /**
     * Shows the update dialog. The close icon only dismisses it, while confirm starts
     * DownloadService with the url and then dismisses. setOutCancel(false) keeps a tap outside the
     * dialog from closing it.
     */
    private void showUpdateDialog(String url) {
        NiceDialog.init()
                .setLayoutId(R.layout.update_dialog)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        ImageView imgClose=holder.getView(R.id.img_close);
                        TextView  btnConfirm=holder.getView(R.id.btn_confrim);
                        imgClose.setOnClickListener(view -> dialog.dismiss());
                        btnConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The download address travels to DownloadService as a string
                                // extra under the key "download".
                                Intent intent=new Intent(StoreActivity.this, DownloadService.class);
                                intent.putExtra("download",url);
                                startService(intent);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.5f)     //调节灰色背景透明度[0-1]，默认0.5f
                .setMargin(40)     //dialog左右两边到屏幕边缘的距离（单位：dp）
                .setOutCancel(false)     //点击空白是否能够取消
                .setAnimStyle(R.style.EnterExitAnimation)  //动画样式
                .show(getSupportFragmentManager());
    }
}
