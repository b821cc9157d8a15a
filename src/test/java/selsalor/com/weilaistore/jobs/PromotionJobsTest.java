/*
 * Covers group-buy promotions and advertisements through AppDriver after a sign-in. For promotions
 * this means the status tabs, take-off, put-on, delete, edit, search, and publishing with its
 * validation. Some tests seed data straight through the Retrofit ApiService with the stored token,
 * bypassing the screens, and then reload a list to see it. AppDriver.down makes loads fail while a
 * list opens or pages. The picture and page helpers are shared with GoodsJobsTest, and pickTime
 * drives the platform date and time pickers one after the other.
 */
package selsalor.com.weilaistore.jobs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import selsalor.com.weilaistore.AppDriver;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static selsalor.com.weilaistore.jobs.GoodsJobsTest.addPicture;
import static selsalor.com.weilaistore.jobs.GoodsJobsTest.page;

@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {

    private static AppDriver promotions() {
        return new AppDriver().signIn().tap("te_activity");
    }

    /** Picks a day and a time in the date and time dialogs the field KEY opens. */
    private static AppDriver pickTime(AppDriver app, String key, int day, int hour) {
        // Tapping the field opens a DatePickerDialog. Only the day varies between calls; the year
        // and month stay fixed.
        app.tap(key);
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePickerDialog) date).updateDate(2026, 7, day);
        ((DatePickerDialog) date).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date leads to the time dialog. settle runs first so that this dialog is
        // the latest one when it is fetched.
        app.settle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time is always set to the whole hour, minute 0.
        return app.settle();
    }

    /** A new group-buy with its picture and the apples chosen (stock 120). */
    private static AppDriver newGroupBuy() throws IOException {
        // Chooses 有机苹果 5斤装, whose stock of 120 bounds the group-buy stock that
        // groupBuyChecksPriceSizeLimitStockAndTimes tests.
        AppDriver app = addPicture(promotions().tap("toolbar_right"), "fiv");
        return app.tap("cl_addspec").tap("有机苹果 5斤装");
    }

    private static AppDriver fill(AppDriver app, String price, String people, String limit, String stock) {
        return app.type("ed_money", price).type("ed_people", people).type("ed_number", limit).type("ed_stock", stock);
    }

    private static int rows(AppDriver app) {
        return ((RecyclerView) app.find("recycle")).getAdapter().getItemCount();
    }

    private static MultipartBody.Part image() {
        // A one-byte PNG form part under the name image, enough for the add call.
        return MultipartBody.Part.createFormData("image", "a.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1}));
    }

    /** Opens KEY while the server is down, then loading more shows the first page's rows. */
    private static AppDriver openDown(AppDriver app, String key, int rows) {
        // The server is down only while key is tapped, so just the first load fails, and the
        // scroll to the end must then yield exactly rows items.
        app.down(true).tap(key).down(false);
        assertEquals(rows, rows(app.scrollToEnd("recycle")));
        return app;
    }

    @Test
    public void j29AdsLoadMoreAfterFailure() {
        openDown(new AppDriver().signIn(), "te_advertisement", 2);
    }

    /** Eight more group-buys waiting for review, so 全部 holds 11, a second page. */
    private static void addEight() {
        // blockingFirst waits for each call, so all eight rows exist before a list reloads. They
        // share times, price and stock and differ only in title.
        ApiService api = RetrofitUtils.getInstance().getApiService();
        for (int i = 0; i < 8; i++) {
            api.addActivity(SPUtils.getInstance().getString("token"), "团" + i, 1, "1", "10", "3",
                    "2025-06-01 09:00", "2025-06-30 21:00", "9.90", image()).blockingFirst();
        }
    }

    @Test
    public void j26SearchLoadMoreAfterFailure() {
        // A search opened with a failing first load shows 3 rows after load-more. After the seed,
        // pull reloads page 1, and a failed load-more must not lose page 2.
        AppDriver app = openDown(promotions().tap("te_search"), "tv_search", 3);
        addEight();
        // 11 rows: loading page 2 fails, and loading more again shows its row
        app.pull("recycle");
        app.down(true).scrollToEnd("recycle").down(false);
        assertEquals(11, rows(app.scrollToEnd("recycle")));
    }

    @Test
    public void promotionListsTakeOffPutOnDeleteAndEdit() {
        AppDriver app = promotions();
        String all = page(app);
        assertTrue(all, all.contains("苹果三人团") && all.contains("已下架"));
        // The tap sits in the message argument, which Java evaluates before the condition, so the
        // condition reads the page of the newly chosen tab.
        assertTrue(page(app.tap("te_one")), page(app).contains("保温杯五人团") && page(app).contains("待审核"));
        // Taking the apple group off removes it from te_two, and te_three then lists it. Putting
        // it back on removes it from te_three, and deleting the row left there leaves the
        // empty-state text.
        app.tap("te_two").tap("下架").tap("tv_confirm");
        assertFalse(page(app), page(app).contains("苹果三人团"));
        app.tap("te_three").pull("T恤两人团");
        assertTrue(page(app), page(app).contains("苹果三人团"));
        app.tap("上架").tap("tv_confirm");
        assertFalse(page(app), page(app).contains("苹果三人团"));
        app.tap("删除").tap("tv_confirm");
        assertTrue(page(app), page(app).contains("暂无商品"));
        // 编辑 in te_two opens the apple group's form with its title already filled in.
        app.tap("te_two").pull("暂无商品").tap("编辑");
        assertEquals("苹果三人团", ((TextView) app.find("ed_title")).getText().toString());
    }

    @Test
    public void promotionListsLoadMoreAfterFailure() {
        // Each tab's first load is made to fail, and load-more must then show that tab's first
        // page.
        AppDriver app = new AppDriver().signIn();
        app.down(true).tap("te_activity").down(false);
        assertTrue(page(app.scrollToEnd("recycle_order_all")), page(app).contains("苹果三人团"));
        assertTrue(page(app.tap("te_one").scrollToEnd("recycle_order_all")), page(app).contains("保温杯五人团"));
        // back() leaves the screen so that it can be reopened while down with te_two selected,
        // which gives te_two a failed first load too.
        app.down(true).back().tap("te_activity").tap("te_two").down(false);
        assertTrue(page(app.scrollToEnd("recycle_order_all")), page(app).contains("苹果三人团"));
        assertTrue(page(app.tap("te_three").scrollToEnd("recycle_order_all")), page(app).contains("T恤两人团"));
    }

    // J25: after a row's action reloads page 1, and after a failed page 2, loading more asks for page 2
    @Test
    @Config(qualifiers = "h4000dp")
    public void j25PagesAfterAnActionAndAFailedLoadMore() {
        // With a tall screen and the eight seeded rows, one load-more reaches 11. The count must
        // stay 11 after a row's action and again after a failed load-more.
        AppDriver app = new AppDriver().signIn();
        addEight();
        app.tap("te_activity");
        assertEquals(11, rowsAfterMore(app));
        app.tap("下架").tap("tv_confirm");
        assertEquals(11, rowsAfterMore(app));
        app.pull("recycle_order_all");
        app.down(true).scrollToEnd("recycle_order_all").down(false);
        assertEquals(11, rowsAfterMore(app));
    }

    private static int rowsAfterMore(AppDriver app) {
        // Scrolls to the end first so that load-more runs, then counts every row the adapter
        // holds.
        return ((RecyclerView) app.scrollToEnd("recycle_order_all").find("recycle_order_all")).getAdapter().getItemCount();
    }

    @Test
    public void searchPromotionsTakesOffAndDeletesTheFoundOne() {
        // Searching "苹果" keeps only matching titles. The found row then shows "已下架" after
        // take-off, and deleting it leaves "暂无商品".
        AppDriver app = promotions().tap("te_search").type("et_search", "苹果").tap("tv_search");
        assertTrue(app.screen(), app.screen().contains("苹果三人团") && !app.screen().contains("T恤两人团"));
        app.tap("下架").tap("tv_confirm");
        assertTrue(app.screen(), app.screen().contains("已下架"));
        app.tap("删除").tap("tv_confirm");
        assertTrue(app.screen(), app.screen().contains("暂无商品"));
    }

    @Test
    public void publishAndEditGroupBuy() throws IOException {
        // The new group starts on day 1 at 9 and ends on day 10 at 21. After saving, it appears in
        // te_one beside the pending 保温杯五人团.
        AppDriver app = newGroupBuy().type("ed_title", "苹果五人团");
        fill(app, "25.50", "5", "2", "60");
        pickTime(app, "hint_start_time", 1, 9);
        pickTime(app, "hint_stop_time", 10, 21).tap("te_confrim");
        assertEquals("ActivityManagerActivity", app.activity().getClass().getSimpleName());
        assertTrue(page(app.tap("te_one").pull("保温杯五人团")), page(app).contains("苹果五人团"));
        // Editing the apple group in te_two changes its title and stock, and the list shows the
        // new title after a reload.
        app.tap("te_two").tap("编辑").type("ed_title", "苹果特惠团").type("ed_stock", "40").tap("te_confrim");
        assertEquals("ActivityManagerActivity", app.activity().getClass().getSimpleName());
        assertTrue(page(app.pull("苹果三人团")), page(app).contains("苹果特惠团"));
    }

    @Test
    public void groupBuyChecksPriceSizeLimitStockAndTimes() throws IOException {
        // Save checks run in order: picture first, then the good, then the fields and times.
        AppDriver app = promotions().tap("toolbar_right").tap("te_confrim");
        assertEquals("请添加活动图片", app.latestToast());
        addPicture(app, "fiv").tap("te_confrim");
        assertEquals("请选择参加活动的商品", app.latestToast());
        app.tap("cl_addspec").tap("有机苹果 5斤装").type("ed_title", "苹果团");
        // Each row holds price, group size, limit, stock and the expected toast, and each row
        // repairs the field the row before broke. Stock 121 exceeds the apples' 120 and is
        // refused, while 120 passes, so the next gap, the start time, is reported.
        String[][] cases = {
                {"0", "5", "1", "10", "团购价格必须大于0"},
                {"20", "1", "1", "10", "团购人数必须大于2"},
                {"20", "5", "0", "10", "限购次数必须大于0"},
                {"20", "5", "1", "121", "团购库存大于商品库存，请重新输入！"},
                {"20", "5", "1", "120", "请选择活动开始时间"}};
        for (String[] c : cases) {
            fill(app, c[0], c[1], c[2], c[3]).tap("te_confrim");
            assertEquals(c[4], app.latestToast());
        }
        // The start is on day 10 and the end on day 1, both at 9, so the end comes before the
        // start.
        pickTime(app, "hint_start_time", 10, 9);
        pickTime(app, "hint_stop_time", 1, 9).tap("te_confrim");
        assertEquals("结束时间不能小于开始时间", app.latestToast());
    }

    @Test
    public void chooseGoodsBySearch() {
        // The good chooser opened from a new advertisement lists the apples but not 无线蓝牙耳机. A
        // search narrows the list, and choosing a good marks te_spec as "已选择".
        AppDriver app = new AppDriver().signIn().tap("te_advertisement").tap("ll_add").tap("cl_addspec");
        assertTrue(app.screen(), app.screen().contains("有机苹果 5斤装") && !app.screen().contains("无线蓝牙耳机"));
        app.type("et_search", "T恤").tap("tv_search");
        assertFalse(app.screen(), app.screen().contains("有机苹果"));
        app.tap("纯棉短袖T恤");
        assertEquals("已选择", ((TextView) app.find("te_spec")).getText().toString());
    }

    @Test
    public void adsListedAndDeleted() {
        AppDriver app = new AppDriver().signIn().tap("te_advertisement");
        assertEquals(2, rows(app));
        // img_del removes an advertisement with no confirm step, so 2 rows become 1.
        app.tap("img_del");
        assertEquals(1, rows(app));
    }

    @Test
    public void adCreatedAndEdited() throws IOException {
        // Saving checks the picture before the good. A saved advertisement returns to the list
        // with 3 rows, and editing through img_fxy and img_store then saving shows "操作成功".
        AppDriver app = new AppDriver().signIn().tap("te_advertisement").tap("ll_add").tap("toolbar_right");
        assertEquals("请添加广告图片", app.latestToast());
        addPicture(app, "fiv").tap("toolbar_right");
        assertEquals("请选择商品", app.latestToast());
        app.tap("cl_addspec").tap("有机苹果 5斤装").tap("toolbar_right");
        assertEquals("AdvertisementActivity", app.activity().getClass().getSimpleName());
        assertEquals(3, rows(app));
        app.tap("img_fxy").tap("img_store").tap("toolbar_right");
        assertEquals("AdvertisementActivity", app.activity().getClass().getSimpleName());
        assertEquals("操作成功", app.latestToast());
    }
}
