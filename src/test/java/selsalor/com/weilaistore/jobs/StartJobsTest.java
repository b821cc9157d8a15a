/*
 * Covers start-up and account flows: the guide, login for store owner and tutor, the main screen's
 * three tabs, the dashboard, settings, profile, phone rebinding and the two password screens.
 * Screens start either through AppDriver's launch and signIn or through open, which builds an
 * explicit intent by class name. Several tests check state outside the views. That state includes
 * the token in SPUtils, the InformationBean kept in Hawk under "information", and the code the
 * server last issued for a phone. Other tests change data straight through the Retrofit ApiService
 * and then pull so the screen reloads. The reselected counter is filled by an EventBus subscriber
 * and read only by the tab test.
 */
package selsalor.com.weilaistore.jobs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selsalor.com.weilaistore.AppDriver;
import selsalor.com.weilaistore.bean.InformationBean;
import selsalor.com.weilaistore.bean.TakeDetailsBean;
import selsalor.com.weilaistore.event.TabSelectedEvent;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.utils.EncryptionUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Prefix put before the names given to open, for example "ui.login.LoginActivity".
     */
    private static final String P = "selsalor.com.weilaistore.";

    private static AppDriver open(AppDriver app, String name, String... extras) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), P + name);
        // Extras come as key/value pairs: an even index holds the key and the next index its
        // value. An odd count would run extras[i + 1] past the end of the array.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return app.start(intent);
    }

    private static String on(AppDriver app) {
        // Simple class name of the activity AppDriver treats as current.
        return app.activity().getClass().getSimpleName();
    }

    /** Taps key, checks the screen it opens, and closes that screen again. */
    private static void opens(AppDriver app, String key, String screen) {
        // The key doubles as the assertion message, so a failing tile is named in the failure.
        app.tap(key);
        assertEquals(key, screen, on(app));
        // Finishing and settling brings back the previous screen before the next tap.
        app.activity().finish();
        app.settle();
    }

    private static void shows(AppDriver app, String... texts) {
        String screen = app.screen();
        for (String t : texts) {
            assertTrue(t + " in\n" + screen, screen.contains(t));
        }
    }

    /** Taps bottom tab i (首页, 流水, 我的); the tab pages' titles share those texts. */
    private static AppDriver tab(AppDriver app, int i) {
        ((ViewGroup) app.find("bottom_navigation_bar_item_container")).getChildAt(i).performClick();
        // Clicks the container's child view directly, and settle lets the tab switch and its page
        // load finish.
        return app.settle();
    }

    private static int rows(AppDriver app, String list) {
        // Counts every row the adapter holds, including pages loaded by scrolling.
        return ((RecyclerView) app.find(list)).getAdapter().getItemCount();
    }

    // J1, J2, J3
    @Test
    public void guideLeadsToLoginAndLoginOpensTheMainScreen() {
        // The first launch shows the guide. Two swipes and a tap on its banner lead to login, and
        // the stored is_first flag makes the next launch skip the guide.
        AppDriver app = new AppDriver().launch();
        assertEquals("GuideActivityActivity", on(app));
        app.swipe("banner_guide_background").swipe("banner_guide_background").tap("banner_guide_background");
        assertEquals("LoginActivity", on(app));
        assertTrue(SPUtils.getInstance().getBoolean("is_first"));
        assertEquals("the guide is seen once", "LoginActivity", on(app.launch()));
        // Tapping "验证" after validateCodeView requests a code, and the "60s后重新获取" countdown shows
        // that the request went out.
        app.type("ed_phone", AppDriver.OWNER).tap("validateCodeView").tap("验证");
        shows(app, "60s后重新获取");
        // The code is read back from the server for OWNER, so this test never needs a fixed code.
        app.type("ed_code", AppDriver.server().lastCode(AppDriver.OWNER)).tap("btn_into").tap("img_close");
        assertEquals("StoreActivity", on(app));
        // A login stores a non-empty token and keeps the owner's phone in Hawk. After that, a
        // launch goes straight to StoreActivity.
        assertTrue(SPUtils.getInstance().getString("token").length() > 0);
        InformationBean info = Hawk.get("information");
        assertEquals(AppDriver.OWNER, info.getPhone());
        shows(app, "未来便利店");
        assertEquals("a launch after the login", "StoreActivity", on(app.launch()));
    }

    // J3 rules: the phone checks on both buttons, the empty code, the server's refusal
    @Test
    public void loginRefusesEmptyOrMalformedPhoneEmptyAndWrongCode() {
        AppDriver app = open(new AppDriver(), "ui.login.LoginActivity");
        // Both validateCodeView and btn_into check the phone. A 7-digit number never produces a
        // code on the server, so lastCode returns null.
        app.tap("validateCodeView");
        assertEquals("请输入手机号", app.latestToast());
        app.type("ed_phone", "1380000").tap("validateCodeView");
        assertEquals("请输入正确的手机号", app.latestToast());
        app.tap("btn_into");
        assertEquals("请输入正确的手机号", app.latestToast());
        assertNull(AppDriver.server().lastCode("1380000"));
        app.type("ed_phone", AppDriver.OWNER).tap("btn_into");
        assertEquals("请输入验证码", app.latestToast());
        // A wrong code keeps the login screen and leaves the token as an empty string.
        app.type("ed_code", "000000").tap("btn_into");
        assertEquals("验证码错误", app.latestToast());
        assertEquals("LoginActivity", on(app));
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    // J58, J49
    @Test
    public void loginAsTutorOpensTheTutorHome() {
        // "导师登录" switches to tutor login, and the same phone and code steps then open
        // TutorActivity.
        AppDriver app = open(new AppDriver(), "ui.login.LoginActivity").tap("导师登录");
        app.type("ed_phone", AppDriver.OWNER).tap("validateCodeView").tap("验证");
        app.type("ed_code", AppDriver.server().lastCode(AppDriver.OWNER)).tap("btn_into");
        assertEquals("TutorActivity", on(app));
        shows(app, "导师", "佣金记录");
        opens(app, "te_information", "InformationActivity");
        opens(app, "te_wallet", "MyWalletActivity");
        // te_maid is left open, so its own text is checked instead.
        app.tap("te_maid");
        assertEquals("MaidRecordActivity", on(app));
        shows(app, "分佣记录");
    }

    /**
     * Counts the TabSelectedEvent posts received while this test instance is registered on the
     * default EventBus.
     */
    private int reselected;

    @Subscribe
    public void onTabSelectedEvent(TabSelectedEvent event) {
        reselected++;
    }

    // J4: reselecting the tab on show reloads its list from the first page, once
    @Test
    public void tabsSwitchAndReselectingATabReloadsItsRootOnce() {
        AppDriver app = new AppDriver().signIn();
        tab(app, 1);
        shows(app, "待发货");
        tab(app, 2);
        shows(app, "基本信息");
        tab(app, 0);
        shows(app, "今日订单: 3笔");
        // Scrolling loads the second page, which gives 12 rows.
        tab(app, 1).scrollToEnd("recycle_message");
        assertEquals(12, rows(app, "recycle_message"));
        // Registering only around the reselection makes just that tap count. Unregistering in
        // finally keeps this instance off the shared default bus even if the tap throws.
        EventBus.getDefault().register(this);
        try {
            tab(app, 1);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Exactly one event and 10 rows show that the reselected tab reloaded its first page once.
        assertEquals(1, reselected);
        assertEquals(10, rows(app, "recycle_message"));
    }

    // J4: a configuration change recreates the main screen instead of ending the app
    @Test
    public void j4MainScreenIsRecreatedOnAConfigurationChange() {
        AppDriver app = new AppDriver().signIn();
        // recreate() rebuilds the activity as on a configuration change. After settle, the close
        // button is tapped again and the dashboard must show its figures again.
        app.activity().recreate();
        app.settle().tap("img_close");
        assertEquals("StoreActivity", on(app));
        shows(app, "今日订单: 3笔");
    }

    // J8: today's figures count a pick-up handed over today
    @Test
    public void dashboardShowsTheStoreAndEachTileOpensItsScreen() {
        AppDriver app = new AppDriver().signIn();
        shows(app, "未来便利店", "营业中", "5000.00", "800.00", "今日订单: 3笔", "今日收入: 153.00",
                "昨日订单: 4笔", "昨日收入: 139.00");
        // Hands over pick-up 201 with code 8866 through the API, wrapping the body with
        // EncryptionUtil.getVerifyContent. After the pull, today's orders go from 3 to 4 and
        // income from 153.00 to 192.90, a rise of 39.90.
        RetrofitUtils.getInstance().getApiService().setTake(SPUtils.getInstance().getString("token"),
                EncryptionUtil.getVerifyContent(new TakeDetailsBean(201, "8866"))).blockingFirst();
        app.pull("smart_refresh");
        shows(app, "今日订单: 4笔", "今日收入: 192.90");
        String[][] tiles = {{"te_class", "ClassManagerActivity"}, {"te_fans", "ShopFansActivity"},
                {"te_finance", "FinanceOneActivity"}, {"te_goods", "CommodityActivity"},
                {"te_notice", "PlatformBulletinActivity"}, {"te_store", "ShopActivity"},
                {"te_order_zt", "SelfMadeOrderActivity"}, {"te_order_gl", "OrderManagerActivity"},
                {"te_activity", "ActivityManagerActivity"}, {"te_advertisement", "AdvertisementActivity"}};
        // Each tile must open its activity, and opens closes that activity before the next tile is
        // tried.
        for (String[] t : tiles) {
            opens(app, t[0], t[1]);
        }
    }

    // J8 rule: names longer than 12 characters are cut; a pull reloads
    @Test
    public void dashboardCutsALongStoreNameOnPull() {
        AppDriver app = new AppDriver().signIn();
        // The new name has 15 characters. The first 12, 未来便利店杭州西湖文三路, remain with "..." appended,
        // and the newline in the expected text checks that nothing else follows in the
        // toolbar_title entry.
        RetrofitUtils.getInstance().getApiService()
                .setName(SPUtils.getInstance().getString("token"), "未来便利店杭州西湖文三路旗舰店").blockingFirst();
        app.pull("smart_refresh");
        shows(app, "#toolbar_title 未来便利店杭州西湖文三路...\n");
    }

    // J7: a login past its lifetime
    @Test
    public void anExpiredTokenAsksToLogInAgain() throws InterruptedException {
        // The property is set only while signIn runs, which gives the token a 3-second life.
        // Clearing it in finally keeps it away from other tests even if sign-in throws.
        System.setProperty("backend.tokenSeconds", "3");
        AppDriver app;
        try {
            app = new AppDriver().signIn();
        } finally {
            System.clearProperty("backend.tokenSeconds");
        }
        // 3.1 s outlasts the 3-second token, so the pull brings up a dialog, and its confirm
        // button leads to login.
        Thread.sleep(3100);
        app.pull("smart_refresh");
        shows(app, "+ dialog");
        app.tap("btn_confrim");
        assertEquals("LoginActivity", on(app));
    }

    // J50: a shipped order leaves the feed
    @Test
    public void turnoverTabListsOrdersAndPaymentsAndPagesOnScroll() {
        AppDriver app = tab(new AppDriver().signIn(), 1);
        shows(app, "待发货", "张三", "有机苹果 5斤装", "x  2");
        // Ships order 101 straight through the API. After the pull, the buyer 张三 is gone while
        // 赵六's refund stays. Scrolling reaches 11 rows and the offline payments.
        RetrofitUtils.getInstance().getApiService().setDeliverGoods(SPUtils.getInstance().getString("token"),
                101, "顺丰速运", "SF1").blockingFirst();
        app.pull("smart_refresh");
        assertFalse(app.screen().contains("张三"));
        shows(app, "待退货", "赵六");
        app.scrollToEnd("recycle_message");
        assertEquals(11, rows(app, "recycle_message"));
        shows(app, "线下消费", "到店支付");
    }

    // J51
    @Test
    public void meTabShowsTheAccountAndOpensItsScreens() {
        AppDriver app = tab(new AppDriver().signIn(), 2);
        shows(app, "#te_name 未来便利店", "#te_phone 13800000000");
        opens(app, "te_information", "InformationActivity");
        opens(app, "te_wallet", "MyWalletActivity");
        opens(app, "te_set", "StoreSetActivity");
    }

    // J52
    @Test
    public void settingsClearTheCacheShowTheVersionAndOfferTheUpdate() {
        AppDriver app = tab(new AppDriver().signIn(), 2).tap("te_set");
        shows(app, "#te_number v1.0");
        // Clearing the cache leaves "0B", and te_update opens the update dialog until img_close
        // dismisses it.
        app.tap("te_eliminate").tap("tv_confirm");
        shows(app, "#te_caching 0B");
        app.tap("te_update");
        shows(app, "发现新版本");
        app.tap("img_close");
        opens(app, "te_password", "SetPasswordActivity");
    }

    // J53
    @Test
    public void logoutForgetsTheLoginAndTheServerRefusesTheOldToken() {
        AppDriver app = tab(new AppDriver().signIn(), 2).tap("te_set");
        // The token is kept from before the logout so the test can show that the server answers it
        // with code 401. The app meanwhile has cleared both the token and the Hawk info.
        String token = SPUtils.getInstance().getString("token");
        app.tap("te_out").tap("tv_confirm");
        assertEquals("LoginActivity", on(app));
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertNull(Hawk.get("information"));
        assertEquals(401, RetrofitUtils.getInstance().getApiService().getHome(token).blockingFirst().getCode());
    }

    // J54
    @Test
    public void profileOpensItsScreens() {
        AppDriver app = tab(new AppDriver().signIn(), 2).tap("te_information");
        shows(app, "基本信息", "未来便利店");
        // Saving a nickname from the profile shows its success toast. te_binging then shows the
        // current phone, and back returns to the profile.
        app.tap("te_nickname").type("ed_name", "老王").tap("btn_confrim");
        assertEquals("导师昵称修改成功", app.latestToast());
        opens(app, "te_code", "MyQRCodeActivity");
        app.tap("te_binging");
        shows(app, "当前手机号：13800000000");
        app.back();
        opens(app, "te_password", "ModifyPasswordActivity");
    }

    // J55 with the phone checks
    @Test
    public void rebindPhoneChecksTheNumberAndTheCode() {
        // The phone extra is shown as the current number. An empty phone is refused on code
        // request and "139" on confirm. A valid number starts the countdown, after which an empty
        // code is refused and "1234" binds.
        AppDriver app = open(new AppDriver(), "ui.tutor.activity.BingingPhoneActivity", "phone", AppDriver.OWNER);
        shows(app, "当前手机号：13800000000");
        app.tap("validateCodeView");
        assertEquals("请输入手机号", app.latestToast());
        app.type("ed_newphone", "139").tap("btn_confrim");
        assertEquals("请输入正确的手机号", app.latestToast());
        app.type("ed_newphone", "13900001111").tap("validateCodeView");
        shows(app, "60s后重新获取");
        app.tap("btn_confrim");
        assertEquals("请输入验证码", app.latestToast());
        app.type("ed_code", "1234").tap("btn_confrim");
        assertEquals("绑定成功", app.latestToast());
    }

    // J56
    @Test
    public void changePaymentPasswordChecksOldNewAndConfirmation() {
        // Checks run in order: the old password, a new password of six digits ("12345" has five),
        // a confirmation, and then a matching confirmation. Success leaves AppDriver's stack
        // empty, since this screen was opened alone and finishes.
        AppDriver app = open(new AppDriver(), "ui.tutor.activity.ModifyPasswordActivity");
        app.tap("btn_confrim");
        assertEquals("请输入原密码!", app.latestToast());
        app.type("te_pwdone", "111111").type("te_pwdtwo", "12345").tap("btn_confrim");
        assertEquals("请输入六位数的新密码", app.latestToast());
        app.type("te_pwdtwo", "123456").tap("btn_confrim");
        assertEquals("请确认您的新密码", app.latestToast());
        app.type("te_pwdthree", "123457").tap("btn_confrim");
        assertEquals("两次输入密码必须一致", app.latestToast());
        app.type("te_pwdthree", "123456").tap("btn_confrim");
        assertEquals("修改密码", app.latestToast());
        assertTrue(app.stack.isEmpty());
    }

    // J57
    @Test
    public void setPaymentPasswordChecksSixDigitsAndConfirmation() {
        // The first te_set opens StoreSetActivity from the Me tab, and the second, on that screen,
        // opens the payment password screen. Success returns to StoreSetActivity.
        AppDriver app = tab(new AppDriver().signIn(), 2).tap("te_set").tap("te_set");
        app.type("te_pwdtwo", "12345").tap("btn_confrim");
        assertEquals("请输入六位数的支付密码", app.latestToast());
        app.type("te_pwdtwo", "123456").tap("btn_confrim");
        assertEquals("请确认您的支付密码", app.latestToast());
        app.type("te_pwdthree", "654321").tap("btn_confrim");
        assertEquals("两次输入密码必须一致", app.latestToast());
        app.type("te_pwdthree", "123456").tap("btn_confrim");
        assertEquals("支付密码设置成功", app.latestToast());
        assertEquals("StoreSetActivity", on(app));
    }
}
