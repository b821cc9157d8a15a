/*
 * Robolectric tests that drive the store profile through AppDriver: opening it after sign-in,
 * editing its fields, setting business hours, listing, deleting and uploading album pictures and
 * videos, and opening the fans and bulletin web pages. The helpers build on each other: shop()
 * signs in and opens the profile, shopWithCamera() adds the camera and storage permissions,
 * addTile() taps the last cell of the upload grid, and pickTime() answers the newest time dialog.
 * Results are read from the driver's screen text, from the Hawk and SPUtils stores, or straight
 * from the backend over HTTP through get(). The counts assume a starting store with two album
 * pictures and one video, and each test builds its own AppDriver.
 */
package selsalor.com.weilaistore.jobs;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.hawk.Hawk;
import com.tamic.jswebview.view.ProgressBarWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import selsalor.com.weilaistore.AppDriver;
import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.InformationBean;
import selsalor.com.weilaistore.http.RetrofitUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    /**
     * A signed-in driver on which te_store has been tapped; most tests start here, directly or
     * through shopWithCamera.
     */
    private static AppDriver shop() {
        return new AppDriver().signIn().tap("te_store");
    }

    /** The store profile, with the camera and storage already allowed. */
    private static AppDriver shopWithCamera() {
        AppDriver app = shop();
        // Granted on the application shadow after the profile is open, and before any of the
        // picking steps the tests take next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        return app;
    }

    private static int rows(AppDriver app, String list) {
        // Counts the adapter's items rather than the children on screen, so rows that are scrolled
        // away or not laid out still count; a key whose view is not a RecyclerView fails the cast.
        return ((RecyclerView) app.find(list)).getAdapter().getItemCount();
    }

    private static AppDriver addTile(AppDriver app) {
        RecyclerView grid = (RecyclerView) app.find("recycle");
        // Clicks the last laid-out child, not the last adapter item; with no children
        // getChildAt(-1) returns null and the click throws NullPointerException.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        return app.settle();
    }

    /**
     * Reads a backend path as text; when signed is true, the saved login token goes into
     * Authorization as it is, with no Bearer prefix, and the backend's handle accepts both forms.
     */
    private static String get(String path, boolean signed) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication().getString(R.string.api_base_url) + path).openConnection();
        if (signed) {
            c.setRequestProperty("Authorization", SPUtils.getInstance().getString("token"));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes the whole body a single token, so next() returns all of it;
            // an empty body makes next() throw NoSuchElementException, and an HTTP status of 400
            // or more makes getInputStream throw IOException.
            return s.useDelimiter("\\A").next();
        }
    }

    /**
     * Writes a small file into the app's cache folder and returns it; a file with the same name is
     * overwritten.
     */
    private static File file(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(f)) {
            if (name.endsWith(".png")) {
                // A .png name gets an 8 × 8 ARGB bitmap encoded as PNG, so image decoders can read
                // it.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                // Any other name gets just eight bytes: a box length of 24 and the type ftyp, as
                // an MP4 file begins; this is the content of j15's clip.mp4.
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            }
        }
        return f;
    }

    /**
     * Taps the start or end row, sets hour and minute on the newest dialog and confirms it; if the
     * tap opened no dialog, getLatestDialog gives null and updateTime throws, and a dialog of
     * another kind fails the cast.
     */
    private static void pickTime(AppDriver app, String row, int hour, int minute) {
        app.tap(row);
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(hour, minute);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    @Test
    public void j9_profileShowsTheStoreAndTheSwitchClosesIt() {
        AppDriver app = shop();
        String screen = app.screen();
        // Name, main business, hours, contact phone and address the starting store is expected to
        // show, with two pictures and one video in the previews.
        for (String s : new String[]{"未来便利店", "生鲜水果、日用百货", "08:30-21:30", "13912345678", "浙江省杭州市西湖区文三路100号"}) {
            assertTrue(screen, screen.contains(s));
        }
        assertEquals(2, rows(app, "recycle_picture"));
        assertEquals(1, rows(app, "recycle_video"));
        // Going through img_store and back leaves the shop 休息中 (closed); te_state then flips it to
        // 营业中 (open).
        app.tap("img_store").back();
        assertTrue(app.screen(), app.screen().contains("休息中"));
        app.tap("te_store").tap("te_state").back();
        assertTrue(app.screen(), app.screen().contains("营业中"));
        // a toggle that could not be sent is taken back, so the next one closes the shop
        app.down(true).tap("te_store").tap("te_state").down(false);
        // With down(false) in effect again, this toggle starts from 营业中 and so closes the shop.
        app.tap("te_state").back();
        assertTrue(app.screen(), app.screen().contains("休息中"));
    }

    @Test
    public void j10_newLogoIsUploadedAndShown() throws IOException {
        AppDriver app = shopWithCamera();
        File logo = file("new_logo.png");
        // After the gallery pick the screen still shows 修改头像, and the Hawk copy of the store holds
        // the local file path.
        app.tap("img_head").tap("tv_select_pic").pick(logo);
        assertTrue(app.screen(), app.screen().contains("修改头像"));
        assertEquals(logo.getPath(), ((InformationBean) Hawk.get("information")).getLogo());
        String served = RetrofitUtils.getInstance().getApiService().getShop(SPUtils.getInstance().getString("token"))
                .blockingFirst().getData().getLogo();
        assertTrue(served, served.endsWith(".png") && !served.endsWith("/logo.png"));
    }

    @Test
    public void j11_nameContactPhoneAndMainBusinessAreEdited() {
        AppDriver app = shop();
        // The same editor opens for each field: its input is ed_name whichever field is edited,
        // and btn_confrim saves it. The name is typed with spaces around it.
        app.tap("ed_name").type("ed_name", " 未来生活馆 ").tap("btn_confrim");
        app.tap("ed_phone").type("ed_name", "13511112222").tap("btn_confrim");
        app.tap("ed_business").type("ed_name", "烘焙甜点").tap("btn_confrim");
        String screen = app.screen();
        assertEquals("ShopActivity", app.activity().getClass().getSimpleName());
        assertTrue(screen, screen.contains("未来生活馆") && screen.contains("13511112222") && screen.contains("烘焙甜点"));
        // The spaces around the typed name are trimmed, in the Hawk copy as well.
        assertEquals("未来生活馆", ((InformationBean) Hawk.get("information")).getName());
    }

    @Test
    public void j11_emptyValuesAndBadPhonesAreRefused() {
        AppDriver app = shop();
        // A name made only of spaces counts as empty.
        app.tap("te_name").type("ed_name", "   ").tap("btn_confrim");
        assertEquals("请输入您要修改的店铺名称！", app.latestToast());
        app.back().tap("te_phone").tap("btn_confrim");
        assertEquals("请输入您店铺的联系电话！", app.latestToast());
        // Seven digits are refused as a phone number, and the editor stays open after the refusal.
        app.type("ed_name", "1234567").tap("btn_confrim");
        assertEquals("请输入正确的手机号", app.latestToast());
        assertEquals("ModifyNameActivity", app.activity().getClass().getSimpleName());
        app.back().tap("te_business").tap("btn_confrim");
        assertEquals("请输入您店铺的主营业务！", app.latestToast());
        app.back();
        // None of the refused values reached the profile, which still shows the starting phone.
        assertTrue(app.screen(), app.screen().contains("13912345678"));
    }

    @Test
    public void j12_businessHoursAreSet() {
        AppDriver app = shop().tap("ed_time");
        // Confirming needs the start time first and then the end time; each missing one gets its
        // own toast.
        app.tap("toolbar_right");
        assertEquals("请选择开始时间", app.latestToast());
        pickTime(app, "ll_start", 9, 0);
        app.tap("toolbar_right");
        assertEquals("请选择结束时间", app.latestToast());
        pickTime(app, "ll_end", 22, 15);
        app.tap("toolbar_right");
        assertEquals("ShopActivity", app.activity().getClass().getSimpleName());
        // 9:00 and 22:15 show zero-padded as 09:00-22:15.
        assertTrue(app.screen(), app.screen().contains("09:00-22:15"));
    }

    @Test
    public void j14_albumPicturesAndVideosAreListedAndDeleted() {
        AppDriver app = shop().tap("te_picture");
        assertEquals(2, rows(app, "recycle"));
        // One iv_del tap removes a picture at once, and going back shows the profile preview down
        // to 1 as well.
        app.tap("iv_del");
        assertEquals(1, rows(app, "recycle"));
        app.back();
        assertEquals(1, rows(app, "recycle_picture"));
        app.tap("te_video");
        assertEquals(1, rows(app, "recycle"));
        app.tap("iv_del");
        assertEquals(0, rows(app, "recycle"));
        app.back();
        assertEquals(0, rows(app, "recycle_video"));
    }

    @Test
    public void j15_picturesAreUploaded() throws IOException {
        AppDriver app = shopWithCamera();
        // The first toolbar_right opens the upload screen; the second, with nothing picked yet,
        // gives the toast.
        app.tap("te_picture").tap("toolbar_right").tap("toolbar_right");
        assertEquals("请选择上传的图片", app.latestToast());
        // The gallery option and the camera option each add one picture.
        addTile(app).tap("tv_select_pic").pick(file("a.png"));
        addTile(app).tap("tv_take_pic").pick(file("b.png"));
        // 3 rows: the two picked pictures and one more row.
        assertEquals(3, rows(app, "recycle"));
        app.tap("toolbar_right");
        assertEquals("PictureDisplayActivity", app.activity().getClass().getSimpleName());
        // 4 = the 2 pictures the store starts with + the 2 uploaded.
        assertEquals(4, rows(app, "recycle"));
        app.back();
        assertEquals(4, rows(app, "recycle_picture"));
    }

    @Test
    public void j15_twoGalleryRoundsStopAtNinePictures() throws IOException {
        AppDriver app = shopWithCamera();
        app.tap("te_picture").tap("toolbar_right");
        File[] six = {file("1.png"), file("2.png"), file("3.png"), file("4.png"), file("5.png"), file("6.png")};
        // The same six files are picked twice, which would make twelve.
        addTile(app).tap("tv_select_pic").pick(six);
        addTile(app).tap("tv_select_pic").pick(six);
        // Twelve picks stop at 9 rows.
        assertEquals(9, rows(app, "recycle"));
        app.tap("toolbar_right");
        assertEquals("PictureDisplayActivity", app.activity().getClass().getSimpleName());
        // 11 = the 2 starting pictures + the 9 uploaded.
        assertEquals(11, rows(app, "recycle"));
    }

    @Test
    public void j15_aVideoIsRecordedAndUploadedWithItsCaption() throws IOException {
        AppDriver app = shopWithCamera();
        app.tap("te_video").tap("toolbar_right");
        // The 25-character caption is set before any clip is chosen.
        app.type("ed_number", "新店开业 欢迎光临本店 全场商品八折优惠 限时三天").tap("tv_confirm");
        app.tap("toolbar_right");
        assertEquals("请拍摄上传的视频", app.latestToast());
        addTile(app).tap("tv_select_pic").pick(file("clip.mp4"));
        // Picking the clip leaves the upload screen open, and the upload itself waits for
        // toolbar_right.
        assertEquals("UploadingFilesActivity", app.activity().getClass().getSimpleName());
        app.tap("toolbar_right");
        assertEquals("PictureDisplayActivity", app.activity().getClass().getSimpleName());
        // 2 = the starting video + this one.
        assertEquals(2, rows(app, "recycle"));
        String videos = get("v1/store/video", true);
        // The closing quote in the check means the stored caption is exactly its first 20
        // characters, the typed text without " 限时三天".
        assertTrue(videos, videos.contains("\"detail\":\"新店开业 欢迎光临本店 全场商品八折优惠\""));
    }

    @Test
    public void j16_fansPageComesFromTheServerForTheStore() throws IOException {
        AppDriver app = new AppDriver().signIn().tap("te_fans");
        // The address the embedded WebView loaded last.
        String url = shadowOf(((ProgressBarWebView) app.activity().findViewById(R.id.web_view)).getWebView()).getLastLoadedUrl();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)
                + "api/mall/v2/h5/fans/list?role=1&store_id=1", url);
        // Fetched without a token: the backend answers api/mall/v2/h5/ paths before it checks
        // tokens. substring keeps the path from api/mall on, and get() puts the base URL back in
        // front.
        String page = get(url.substring(url.indexOf("api/mall")), false);
        assertTrue(page, page.contains("张三") && page.contains("李四"));
        // Fans of another store are left out by the store_id filter.
        assertFalse(page, page.contains("别家粉丝"));
    }

    @Test
    public void j17_platformBulletinOpens() throws IOException {
        AppDriver app = new AppDriver().signIn().tap("te_notice");
        String url = shadowOf(((ProgressBarWebView) app.activity().findViewById(R.id.web_view)).getWebView()).getLastLoadedUrl();
        String page = get(url.substring(url.indexOf("api/mall")), false);
        assertTrue(page, page.contains("端午节发货安排"));
    }

    @Test
    public void anExpiredSessionOnTheStoreProfileLeadsToTheLogin() {
        AppDriver app = new AppDriver().signIn();
        // Replaces the saved token after sign-in, so the next store call carries a token the
        // backend doesn't know; handle answers such calls with code 401 and the message checked
        // below.
        SPUtils.getInstance().put("token", "expired");
        app.tap("te_store");
        assertTrue(app.screen(), app.screen().contains("登录已失效，请重新登录"));
        app.tap("btn_confrim");
        // Confirming the dialog leads to the login screen.
        assertEquals("LoginActivity", app.activity().getClass().getSimpleName());
    }
}
