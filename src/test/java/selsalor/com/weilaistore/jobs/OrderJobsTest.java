/*
 * Drives the store's order screens through AppDriver: delivery orders are opened from te_order_gl
 * and pick-up orders from te_order_zt, after a sign-in. The helpers read what is rendered.
 * assertShows and assertHides search the whole screen text. row gathers the visible texts of one
 * list row. rows counts the adapter items loaded so far, not only those laid out. Several tests
 * change an order through a tab's action and then read it back in another tab or on the details
 * screen, so the order of taps within a test matters.
 */
package selsalor.com.weilaistore.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import selsalor.com.weilaistore.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A tall screen, so a whole page of orders is laid out at once. */
@Config(qualifiers = "h4000dp")
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private static AppDriver orders() {
        return new AppDriver().signIn().tap("te_order_gl");
    }

    private static AppDriver pickups() {
        return new AppDriver().signIn().tap("te_order_zt");
    }

    /**
     * One screen snapshot serves all texts and goes into every failure message, so a miss shows
     * what was actually rendered.
     */
    private static void assertShows(AppDriver app, String... texts) {
        String screen = app.screen();
        for (String t : texts) assertTrue(t + " in\n" + screen, screen.contains(t));
    }

    private static void assertHides(AppDriver app, String... texts) {
        String screen = app.screen();
        for (String t : texts) assertFalse(t + " in\n" + screen, screen.contains(t));
    }

    /** The texts of the list row that shows this order number, space separated. */
    private static String row(AppDriver app, String paySn) {
        // The view showing paySn must sit inside a list row, because the loop climbs until it
        // finds the row.
        View v = app.find(paySn);
        // Stops only when the parent is a RecyclerView whose id is not recycle. A row that nests
        // its own list with that id is therefore taken whole, rather than stopping at one item of
        // the nested list.
        while (!(v.getParent() instanceof RecyclerView) || ((View) v.getParent()).getId() == selsalor.com.weilaistore.R.id.recycle) {
            v = (View) v.getParent();
        }
        StringBuilder out = new StringBuilder();
        texts(v, out);
        return out.toString();
    }

    /**
     * Walks the subtree depth-first and skips a hidden view together with all its children. Each
     * TextView, Buttons included, adds its text and one space, so a non-empty result always ends
     * with a space.
     */
    private static void texts(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * getItemCount covers every row the adapter holds, so after a load-more it counts both pages,
     * for example 10 then 11.
     */
    private static int rows(AppDriver app, String list) {
        return ((RecyclerView) app.find(list)).getAdapter().getItemCount();
    }

    /**
     * The method-level qualifier replaces the class's tall screen for this test. Scrolling to the
     * end loads the second page, so 10 rows become 11, and then each tab from te_one to te_four
     * keeps only the orders of its own status.
     */
    @Test
    @Config(qualifiers = "h470dp")
    public void j31OrdersByStatusPagedAndRefreshed() {
        AppDriver app = orders();
        assertEquals(10, rows(app, "recycle_order_all"));
        assertShows(app, "202506010001");
        app.scrollToEnd("recycle_order_all");
        assertEquals(11, rows(app, "recycle_order_all"));
        app.tap("te_one");
        assertShows(app, "202506010001", "202506020002");
        app.tap("te_two");
        assertShows(app, "202505280003");
        assertHides(app, "202506010001");
        app.tap("te_three");
        assertShows(app, "202505250004");
        assertHides(app, "202505280003");
        app.tap("te_four").pull("202505200005");
        assertShows(app, "202505200005");
        assertHides(app, "202505250004");
    }

    /**
     * Opening the list while the server is down makes its first load fail, yet scrolling to the
     * end still shows a first page of 10.
     */
    @Test
    public void j31ListsLoadMoreAfterFailureAndReload() {
        AppDriver app = new AppDriver().signIn();
        app.down(true).tap("te_order_gl").down(false);
        app.scrollToEnd("recycle_order_all");
        assertEquals(10, rows(app, "recycle_order_all"));
        // Ships the last visible order before the second page is loaded, and the following scroll
        // must still reach 11 rows.
        app.scrollToEnd("recycle_order_all").tap("发货").type("ed_name", "中通快递").type("ed_number", "ZT1").tap("tv_confirm");
        app.scrollToEnd("recycle_order_all");
        assertEquals(11, rows(app, "recycle_order_all"));
        app.pull("recycle_order_all");
        // A load-more attempted after the pull fails while the server is down. The next scroll
        // must still end at 11, neither losing nor repeating the second page.
        app.down(true).scrollToEnd("recycle_order_all").down(false);
        app.scrollToEnd("recycle_order_all");
        assertEquals(11, rows(app, "recycle_order_all"));
    }

    /**
     * A shipped order leaves te_one, shows "配送中.." in te_two, and its logistics show exactly the
     * company and number typed in the dialog.
     */
    @Test
    public void j32ShipMovesTheOrderToShipping() {
        AppDriver app = orders().tap("te_one").tap("发货");
        app.type("ed_name", "中通快递").type("ed_number", "ZT998877").tap("tv_confirm");
        assertEquals("操作成功", app.latestToast());
        assertHides(app, "202506010001");
        // pull is handed the order number expected in the reloaded tab.
        app.tap("te_two").pull("202505280003");
        assertTrue(row(app, "202506010001").contains("配送中.."));
        app.tap("查看物流");
        assertShows(app, "202506010001", "中通快递", "ZT998877");
    }

    /**
     * Agreeing to the only refund in te_three empties that tab, and te_all then lists the order as
     * "已退款". The pick-up half does the same from the details screen, whose te_order_evaluate
     * button confirms and returns to the pick-up list.
     */
    @Test
    public void j33ConfirmRefundFromListAndDetails() {
        AppDriver app = orders().tap("te_three").tap("同意").tap("tv_confirm");
        assertEquals("操作成功", app.latestToast());
        assertShows(app, "暂无订单");
        app.tap("te_all");
        assertTrue(row(app, "202505250004").contains("已退款"));
        app = pickups().tap("te_two").tap("查看详情").tap("te_order_evaluate").tap("tv_confirm");
        assertEquals("SelfMadeOrderActivity", app.activity().getClass().getSimpleName());
        assertShows(app, "暂无订单");
        app.tap("te_all");
        assertTrue(row(app, "202505300203").contains("已退款"));
    }

    @Test
    public void j34OrderDetailsWithItsActions() {
        AppDriver app = orders().tap("te_one").tap("查看详情");
        assertShows(app, "待发货", "张三   13700000001", "浙江省 杭州市 西湖区文一路 8 号 2 幢 301", "有机苹果 5斤装",
                "X2", "￥79.80", "(含运费:￥0.00)", "202506010001", "2025-06-01 10:12:00");
        // Ships from the details screen with te_order_out. The same screen then shows the new
        // status, and te_order_evaluate shows the logistics just entered.
        app.tap("te_order_out").type("ed_name", "韵达快递").type("ed_number", "YD123").tap("tv_confirm");
        assertShows(app, "配送中...");
        app.tap("te_order_evaluate");
        assertShows(app, "韵达快递", "YD123");
    }

    @Test
    public void j35LogisticsOfAShippedOrder() {
        AppDriver app = orders().tap("te_two").tap("查看物流");
        assertEquals("LookLogisticsActivity", app.activity().getClass().getSimpleName());
        assertShows(app, "202505280003", "顺丰速运", "SF1234567890");
    }

    @Test
    public void j36ReviewOfAFinishedOrder() {
        AppDriver app = orders().tap("te_four").tap("查看评价");
        assertShows(app, "孙七", "很新鲜，下次还买", "2025-05-24 09:00:00", "规格:【无】有机苹果 5斤装");
        app = pickups().tap("te_three").tap("查看评价");
        assertShows(app, "钱一", "自提很方便");
    }

    @Test
    public void j37PickupOrdersByStatus() {
        // The unfiltered list shows all five pick-up orders, while each status tab keeps only its
        // own.
        AppDriver app = pickups();
        assertShows(app, "202506030201", "202506030202", "202505300203", "202505220204", "202505180205");
        app.tap("te_one");
        assertShows(app, "202506030201", "202506030202");
        assertHides(app, "202505300203");
        app.tap("te_two");
        assertShows(app, "202505300203");
        assertHides(app, "202506030201");
        app.tap("te_three");
        assertShows(app, "202505220204");
        assertHides(app, "202505300203");
    }

    @Test
    public void j37ListsLoadMoreAfterFailureAndPickupFailure() {
        // After a first load that failed with the server down, scrolling to the end shows both the
        // newest and the oldest pick-up order.
        AppDriver app = new AppDriver().signIn();
        app.down(true).tap("te_order_zt").down(false);
        app.scrollToEnd("recycle_take_all");
        assertShows(app, "202506030201", "202505180205");
        app.tap("te_one").scrollToEnd("recycle_take_all").tap("提货").type("ed_number", "8866");
        // The code "8866" is the one accepted elsewhere, so the generic request failure toast, not
        // "提货码错误", shows that a network failure is reported apart from a wrong code.
        app.down(true);
        app.tap("tv_confirm");
        assertEquals("请求失败，请稍后再试", app.latestToast());
    }

    @Test
    public void j38HandOverWithThePickupCode() {
        // The checks run in order: an empty code, then the wrong "0000", then "8866", which
        // completes the hand-over. The order then moves from te_one to te_three as "已完成".
        AppDriver app = pickups().tap("te_one").tap("提货").tap("tv_confirm");
        assertEquals("请输入提货码", app.latestToast());
        app.type("ed_number", "0000").tap("tv_confirm");
        assertEquals("提货码错误", app.latestToast());
        app.tap("提货").type("ed_number", "8866").tap("tv_confirm");
        assertEquals("操作成功", app.latestToast());
        assertHides(app, "202506030201");
        app.tap("te_three");
        assertTrue(row(app, "202506030201").contains("已完成"));
    }

    @Test
    public void j39PickupDetailsWithItsAction() {
        // The details screen's action button hands the order over and returns to the pick-up list
        // without that order.
        AppDriver app = pickups().tap("te_one").tap("查看详情");
        assertShows(app, "待提货", "有机苹果 5斤装", "￥39.90", "202506030201", "到店自提");
        app.tap("te_order_evaluate").type("ed_number", "8866").tap("tv_confirm");
        assertEquals("SelfMadeOrderActivity", app.activity().getClass().getSimpleName());
        assertHides(app, "202506030201");
    }

    @Test
    public void j40FindAPickupOrderByNumber() {
        // Searching "0202" matches a single order number and hides the status tabs, whose "全部"
        // label disappears. An empty search brings back the tabs and the full list.
        AppDriver app = pickups().type("et_search", "0202").tap("tv_search");
        assertShows(app, "202506030202");
        assertHides(app, "202506030201", "全部");
        app.tap("查看详情");
        assertShows(app, "不锈钢保温杯 500ml", "202506030202");
        app.back().type("et_search", "").tap("tv_search");
        assertShows(app, "全部", "202506030201");
    }

    @Test
    public void listsShowEachStatusWithItsActions() {
        // Each pattern ends with " $" because texts adds a space after every text, which pins the
        // action labels, in this order, at the row's end. The last pick-up case shows "已退款" twice:
        // once as the status and once as the final label.
        AppDriver app = orders();
        assertTrue(row(app, "202506010001").matches(".*待发货.*查看详情 发货 $"));
        assertTrue(row(app, "202505280003").matches(".*配送中\\.\\..*查看物流 查看详情 $"));
        assertTrue(row(app, "202505250004").matches(".*待退款.*查看详情 同意 $"));
        assertTrue(row(app, "202505200005").matches(".*已完成.*查看评价 查看详情 $"));
        app = pickups();
        assertTrue(row(app, "202506030201").matches(".*待提货.*查看详情 提货 $"));
        assertTrue(row(app, "202505300203").matches(".*待退货.*查看详情 退货 $"));
        assertTrue(row(app, "202505220204").matches(".*已完成.*查看评价 查看详情 $"));
        assertTrue(row(app, "202505180205").matches(".*已退款.*已退款 查看详情 $"));
    }

    @Test
    public void detailsShowRefundsAndShippingNeedsBothFields() {
        // A refund's details show the reason and the start time, and te_order_out completes the
        // refund, adding the finish time.
        AppDriver app = orders().tap("te_three").tap("查看详情");
        assertShows(app, "待退货", "退货原因：", "商品与描述不符", "发起退货时间：");
        app.tap("te_order_out").tap("tv_confirm");
        assertShows(app, "已退货", "完成退货时间：");
        // The ship dialog refuses an empty company before it checks the number.
        app.back().tap("te_one").tap("发货").tap("tv_confirm");
        assertEquals("请输入快递公司", app.latestToast());
        app.type("ed_name", "中通快递").tap("tv_confirm");
        assertEquals("请输入快递单号", app.latestToast());
        app.tap("tv_cancel");
        // Tapping the order number itself opens the pick-up details.
        app = pickups().tap("te_all").tap("202505180205");
        assertShows(app, "已退货", "买错了", "完成退货时间：");
    }
}
