package selsalor.com.weilaistore.jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import selsalor.com.weilaistore.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private static AppDriver orders() {
        return new AppDriver().signIn().tap("te_order_gl");
    }

    private static AppDriver pickups() {
        return new AppDriver().signIn().tap("te_order_zt");
    }

    private static void assertShows(AppDriver app, String... texts) {
        String screen = app.screen();
        for (String t : texts) assertTrue(t + " in\n" + screen, screen.contains(t));
    }

    private static void assertHides(AppDriver app, String... texts) {
        String screen = app.screen();
        for (String t : texts) assertFalse(t + " in\n" + screen, screen.contains(t));
    }

    @Test
    public void j31OrdersByStatus() {
        AppDriver app = orders();
        android.support.v4.view.ViewPager vp = (android.support.v4.view.ViewPager) app.find("view_pager");
        System.out.println("DBG scroll " + vp.getScrollX() + " w " + vp.getWidth() + " cur " + vp.getCurrentItem());
        for (int i = 0; i < vp.getChildCount(); i++) System.out.println("DBG child " + i + " left " + vp.getChildAt(i).getLeft() + " n " + ((android.support.v7.widget.RecyclerView) vp.getChildAt(i).findViewById(selsalor.com.weilaistore.R.id.recycle_order_all)).getAdapter().getItemCount());
        System.out.println(app.screen());
        assertShows(app, "202506010001", "202505280003", "202505250004", "202505200005", "待发货", "配送中..", "待退款", "已完成");
        app.tap("te_one");
        System.out.println(app.screen());
        assertShows(app, "202506010001", "202506020002", "发货");
        assertHides(app, "202505280003");
        app.tap("te_two");
        assertShows(app, "202505280003", "查看物流");
        assertHides(app, "202506010001");
        app.tap("te_three");
        assertShows(app, "202505250004", "同意");
        app.tap("te_four");
        assertShows(app, "202505200005", "查看评价");
        app.pull("view_pager");
        assertShows(app, "202505200005");
    }

    @Test
    public void j32ShipWithCourierAndNumber() {
        AppDriver app = orders().tap("te_one").tap("发货");
        System.out.println(app.screen());
        app.type("ed_name", "中通快递").type("ed_number", "ZT998877").tap("tv_confirm");
        System.out.println(app.screen());
        assertHides(app, "202506010001");
        app.tap("te_two");
        assertShows(app, "202506010001");
        app.tap("202506010001");
        System.out.println(app.screen());
    }

    @Test
    public void j33ConfirmRefundFromListAndDetails() {
        AppDriver app = orders().tap("te_three").tap("同意").tap("tv_confirm");
        System.out.println(app.screen());
        assertHides(app, "202505250004");
        app.back().tap("te_order_zt").tap("te_two").tap("查看详情");
        System.out.println(app.screen());
        app.tap("te_order_evaluate");
        System.out.println(app.screen());
    }

    @Test
    public void j34j35j36DetailsLogisticsReview() {
        AppDriver app = orders().tap("te_two").tap("查看详情");
        System.out.println(app.screen());
        app.back().tap("查看物流");
        System.out.println(app.screen());
        app.back().tap("te_four").tap("查看评价");
        System.out.println(app.screen());
    }

    @Test
    public void j37j38PickupsAndHandOver() {
        AppDriver app = pickups();
        System.out.println(app.screen());
        app.tap("te_one").tap("提货");
        System.out.println(app.screen());
        app.tap("tv_confirm");
        System.out.println(app.screen());
        app.type("ed_number", "0000").tap("tv_confirm");
        System.out.println(app.screen());
        app.tap("提货").type("ed_number", "8866").tap("tv_confirm");
        System.out.println(app.screen());
        app.tap("te_three");
        System.out.println(app.screen());
    }

    @Test
    public void j39j40PickupDetailsAndSearch() {
        AppDriver app = pickups().tap("查看详情");
        System.out.println(app.screen());
        app.back().type("et_search", "0202").tap("tv_search");
        System.out.println(app.screen());
        app.tap("查看详情");
        System.out.println(app.screen());
    }
}
