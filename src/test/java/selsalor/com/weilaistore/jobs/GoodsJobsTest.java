/*
 * Robolectric tests of goods management: the selling, off-shelf and under-review lists, search,
 * creating and editing goods with categories, brand, specs and pictures, the spec price rules, and
 * shop categories. Each test signs in through AppDriver and moves on by tapping texts or id names.
 * The static helpers read the pager's current page, find the n-th view with a repeated id, build a
 * small PNG and grant camera and storage before picking it, and fill one spec row. Several tests
 * call down(true) around one step so that its request fails and down(false) afterwards, then check
 * that a later load still gets the data.
 */
package selsalor.com.weilaistore.jobs;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.permissions.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import selsalor.com.weilaistore.AppDriver;
import selsalor.com.weilaistore.http.RetrofitUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

    /**
     * Signs in and opens the goods lists that most tests start from.
     */
    private static AppDriver goods() {
        return new AppDriver().signIn().tap("te_goods");
    }

    /** The texts on show in the pager's current page. */
    static String page(AppDriver app) {
        // The pager also keeps neighbouring pages as children. The current one is the child whose
        // left edge equals the pager's scroll offset: with a width of 480 the second page has left
        // 480 and is current when scrollX is 480. Other lists therefore cannot leak into
        // assertions.
        ViewPager pager = (ViewPager) app.find("view_pager");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                texts(pager.getChildAt(i), out);
            }
        }
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        // A view that is invisible or gone is skipped together with its whole subtree. Each text
        // goes on its own line, so assertions can match a whole line such as "￥120.99\n".
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static File picture() throws IOException {
        // The 8×8 bitmap is written as PNG, and try-with-resources closes the stream before the
        // file is returned for picking.
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The n-th view (from 0) with the id name KEY on screen. */
    static View nth(AppDriver app, String key, int n) {
        List<View> found = new ArrayList<>();
        // Views are gathered depth-first from app.top() in layout order. If fewer than n+1 match,
        // found.get throws IndexOutOfBoundsException.
        int id = app.activity().getResources().getIdentifier(key, "id", app.activity().getPackageName());
        collect(app.top(), id, found);
        return found.get(n);
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    static AppDriver addPicture(AppDriver app, String button) throws IOException {
        // the user has let the app use the camera and the pictures
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        return app.tap(button).tap("tv_select_pic").pick(picture());
    }

    /** Fills the spec screen's first row and saves it. */
    private static AppDriver specs(AppDriver app, String spec, String cost, String mall) {
        // Stock 30 and unit price 99 are fixed; the cost goes into img_market and the mall price
        // into img_home, as these ids stand.
        return app.type("ed_spec", spec).type("ed_number", "30").type("ed_unit_price", "99")
                .type("img_market", cost).type("img_home", mall).tap("te_confrim");
    }

    @Test
    public void goodsListsTakeOffPutOnDeleteAndMoveToVoucherZone() {
        AppDriver app = goods();
        String sell = page(app);
        assertTrue(sell, sell.contains("有机苹果 5斤装") && sell.contains("纯棉短袖T恤") && !sell.contains("不锈钢保温杯"));
        // Moving the first selling item to the voucher zone removes it from the page.
        app.tap("转入代金畅享").tap("tv_confirm");
        assertFalse(page(app), page(app).contains("转入代金畅享"));
        // The list is scrolled to its end so that the absence check covers every loaded row and
        // not just the rows on screen.
        app.tap("下架").tap("tv_confirm").scrollToEnd("recycle_sell");
        assertFalse(page(app), page(app).contains("有机苹果"));
        app.tap("te_lower").pull("不锈钢保温杯 500ml");
        String lower = page(app);
        assertTrue(lower, lower.contains("有机苹果") && lower.contains("不锈钢保温杯"));
        app.tap("上架").tap("tv_confirm");
        assertFalse(page(app), page(app).contains("有机苹果"));
        app.tap("删除").tap("tv_confirm");
        assertTrue(page(app), page(app).contains("暂无商品"));
        app.tap("te_examine");
        assertTrue(page(app), page(app).contains("无线蓝牙耳机") && page(app).contains("审核中"));
    }

    @Test
    public void goodsListsLoadMoreAfterFailure() {
        AppDriver app = new AppDriver().signIn();
        // The first load of the tab fails with the backend down; once it is back up, scrolling to
        // the end loads the rows again.
        app.down(true).tap("te_goods").down(false);
        assertTrue(page(app.scrollToEnd("recycle_sell")), page(app).contains("有机苹果"));
        app.down(true).tap("te_lower").down(false);
        assertTrue(page(app.scrollToEnd("recycle_sell")), page(app).contains("不锈钢保温杯"));
        assertTrue(page(app.tap("te_examine").scrollToEnd("recycle_sell")), page(app).contains("无线蓝牙耳机"));
    }

    // J18: ten more goods under review make a second page; after it fails to load, loading more asks for it again
    @Test
    @Config(qualifiers = "h4000dp")
    public void j18FailedLoadMoreIsAskedForAgain() {
        AppDriver app = new AppDriver().signIn();
        // One one-byte PNG part is enough for the main image of each added goods item.
        MultipartBody.Part[] image = {MultipartBody.Part.createFormData("goods_images[0]", "a.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1}))};
        // Ten goods are added straight through the API, and blockingFirst waits for each reply;
        // with the one seeded item under review this makes the 11 rows expected below.
        for (int i = 0; i < 10; i++) {
            RetrofitUtils.getInstance().getApiService().addGoods(SPUtils.getInstance().getString("token"), "101", 1, 1,
                    "新品" + i, "", 0, 0, "0", 0, 0, 1, image, new MultipartBody.Part[0], 0).blockingFirst();
        }
        app.tap("te_goods").tap("te_examine");
        // The load-more request fails while the backend is down. The second scrollToEnd below asks
        // for that page again, so the count reaches 11.
        app.down(true).scrollToEnd("recycle_sell").down(false);
        assertEquals(11, ((RecyclerView) app.scrollToEnd("recycle_sell").find("recycle_sell")).getAdapter().getItemCount());
    }

    @Test
    public void searchGoodsTakesOffAndDeletesTheFoundItem() {
        AppDriver app = goods().tap("te_search").type("et_search", "T恤").tap("tv_search");
        String found = app.screen();
        assertTrue(found, found.contains("纯棉短袖T恤") && !found.contains("有机苹果"));
        app.tap("下架").tap("tv_confirm");
        assertTrue(app.screen(), app.screen().contains("上架"));
        app.tap("删除").tap("tv_confirm");
        assertTrue(app.screen(), app.screen().contains("暂无商品"));
    }

    @Test
    public void createGoodsWithCategoriesBrandSpecsAndPictures() throws IOException {
        AppDriver app = goods().tap("toolbar_right");
        addPicture(app, "img_add");
        app.type("ed_title", "蓝牙耳机").type("ed_describe", "降噪长续航");
        // A mall category and then its sub-category are picked; next come the shop category and
        // the brand.
        app.tap("te_mall").tap("数码家电").tap("耳机");
        app.tap("te_shop").tap("家居日用").tap("hint_brand").tap("声悦");
        app.tap("hint_spec");
        // Cost 100 and a typed mall price of 120.999, which the field cuts to 120.99 (see the
        // 1.999 case below). This is at least 110, so the spec is accepted and the list shows
        // ￥120.99.
        specs(app, "无", "100", "120.999");
        app.tap("img_recommend");
        addPicture(app, "img_addbottom");
        app.tap("te_confrim");
        assertEquals("CommodityActivity", app.activity().getClass().getSimpleName());
        app.tap("te_examine");
        assertTrue(page(app), page(app).contains("蓝牙耳机") && page(app).contains("￥120.99\n"));
    }

    @Test
    public void editGoodsKeepsThePickedBrandAndNewSpecs() {
        AppDriver app = goods().tap("编辑").tap("hint_brand").tap("优衣").tap("hint_spec").tap("toolbar_right");
        // The spec ids repeat on each row, so nth picks the second row's close icon and, below,
        // the second row's fields; this also sets the text directly instead of going through
        // AppDriver.type.
        nth(app, "img_close", 1).performClick();
        app.settle().tap("toolbar_right");
        String[] row = {"ed_spec", "大果", "ed_number", "9", "img_market", "30", "img_home", "40"};
        for (int i = 0; i < row.length; i += 2) {
            ((EditText) nth(app.settle(), row[i], 1)).setText(row[i + 1]);
        }
        app.settle().tap("te_confrim");
        app.type("ed_title", "有机苹果 10斤装").tap("te_confrim");
        assertTrue(page(app), page(app).contains("有机苹果 10斤装"));
        app.tap("编辑");
        // Reopening the editor shows the brand picked before the save.
        assertTrue(app.screen(), app.screen().contains("优衣"));
    }

    @Test
    public void specsNeedTheMallPriceTenPercentAboveCostAndTwoDecimals() {
        AppDriver app = goods().tap("toolbar_right").tap("hint_spec");
        // The extra decimal is cut, not rounded: 1.999 becomes 1.99, not 2.00.
        app.type("img_home", "1.999");
        assertEquals("1.99", ((TextView) app.find("img_home")).getText().toString());
        // Cost 100 needs a mall price of at least 100 × 1.1 = 110, so 109.99 is refused while
        // exactly 110 passes and the spec summary shows 已选择.
        specs(app, "无", "100", "109.99");
        assertTrue(app.screen(), app.screen().contains("商城价须比成本价至少高出10%"));
        app.tap("te_confrim");
        specs(app, "无", "100", "110");
        assertEquals("已选择", ((TextView) app.find("hint_spec")).getText().toString());
    }

    // J23: adding a row after a failed load, and a stored empty cost price on confirm
    @Test
    public void j23SpecsAfterAFailedLoadAndWithAnEmptyPrice() {
        AppDriver app = goods().tap("编辑");
        // The spec load fails with the backend down, yet adding a row still opens
        // AddSpecificationsActivity.
        app.down(true).tap("hint_spec").tap("toolbar_right");
        assertEquals("AddSpecificationsActivity", app.activity().getClass().getSimpleName());
        app.down(false);
        app.back();
        // Goods 101 is given a spec with an empty cost price through the API, so confirming the
        // spec screen must cope with it.
        RetrofitUtils.getInstance().getApiService().editSpec(SPUtils.getInstance().getString("token"),
                "[{\"spec_name\":\"无\",\"goods_cost_price\":\"\",\"goods_mall_price\":\"39.90\",\"goods_storage\":9}]",
                "101").blockingFirst();
        app.tap("hint_spec").tap("te_confrim");
        assertEquals("EditCommodityActivity", app.activity().getClass().getSimpleName());
        assertEquals("已选择", ((TextView) app.find("hint_spec")).getText().toString());
    }

    @Test
    public void specNamesAreKeptAsTyped() {
        AppDriver app = goods().tap("toolbar_right").tap("hint_spec");
        // A dot, an asterisk and a leading zero must all stay as typed.
        for (String name : new String[]{"1.5L*12瓶", "05号"}) {
            app.type("ed_spec", name);
            assertEquals(name, ((TextView) app.find("ed_spec")).getText().toString());
        }
    }

    @Test
    public void goodsNeedPictureTitleSpecsAndDetailPicture() throws IOException {
        // The checks run in a fixed order: main picture, title, specs, then detail picture. Each
        // one is satisfied in turn to reach the next toast.
        AppDriver app = goods().tap("toolbar_right").tap("te_confrim");
        assertEquals("请添加商品主图", app.latestToast());
        addPicture(app, "img_add").tap("te_confrim");
        assertEquals("请输入商品名称", app.latestToast());
        app.type("ed_title", "蓝牙耳机").tap("te_confrim");
        assertEquals("请添加规格", app.latestToast());
        specs(app.tap("hint_spec"), "无", "100", "110").tap("te_confrim");
        assertEquals("请选择商品详情图片", app.latestToast());
    }

    @Test
    public void shopCategoriesAddRenameDelete() {
        AppDriver app = new AppDriver().signIn().tap("te_class").tap("toolbar_right");
        app.type("ed_name", "零食").tap("tv_confirm");
        assertTrue(app.screen(), app.screen().contains("零食"));
        app.tap("img_edit").type("ed_name", "时令水果").tap("tv_confirm");
        // The rename replaces 新鲜水果, the category that the first edit icon belongs to.
        assertTrue(app.screen(), app.screen().contains("时令水果") && !app.screen().contains("新鲜水果"));
        app.tap("img_del").tap("tv_confirm");
        assertFalse(app.screen(), app.screen().contains("时令水果"));
    }
}
