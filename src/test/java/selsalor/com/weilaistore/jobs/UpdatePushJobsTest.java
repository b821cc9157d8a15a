/*
 * Robolectric tests of the version update download and of JPush notifications. The update tests go
 * from the version row in settings to the confirm dialog, poll the driver until the download ends,
 * and compare the saved APK byte for byte with the file the backend serves. The push tests send
 * JPush broadcasts addressed to the app's own package, then check what was spoken through the
 * TextToSpeech inside the SpeechSynthesizer singleton, which tone a MediaPlayer started, and which
 * screen opening the notification brings up.
 */
package selsalor.com.weilaistore.jobs;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.speech.tts.TextToSpeech;

import com.baidu.tts.client.SpeechSynthesizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import selsalor.com.weilaistore.AppDriver;
import selsalor.com.weilaistore.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdatePushJobsTest {

    private static Intent push(String action) {
        // setPackage limits the broadcast to receivers inside the app under test.
        return new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    private static String lastSpoken() throws ReflectiveOperationException {
        // Reads the private tts field of the SpeechSynthesizer singleton by reflection, so the
        // test depends on that field's name and on it holding an Android TextToSpeech, whose
        // shadow gives the last text passed to speak.
        Field tts = SpeechSynthesizer.class.getDeclaredField("tts");
        tts.setAccessible(true);
        return shadowOf((TextToSpeech) tts.get(SpeechSynthesizer.getInstance())).getLastSpokenText();
    }

    @Test
    public void j5_versionRowOffersTheUpdateWhichIsDownloadedAndHandedToTheInstaller() throws Exception {
        // signIn closes the update offer the main screen shows for the server's other version
        AppDriver app = new AppDriver().signIn().tap("我的").tap("te_set");
        assertTrue(app.screen(), app.screen().contains("v1.0"));
        app.tap("te_number");
        assertTrue(app.screen(), app.screen().contains("发现新版本，是否立即更新？"));
        app.tap("btn_confrim");
        // Polls up to 100 times, 50 ms apart (about 5 s), settling the driver each round; if the
        // installer intent never comes, install stays null and the next line throws.
        for (int i = 0; i < 100 && app.pendingExternal() == null; i++) {
            Thread.sleep(50);
            app.settle();
        }
        Intent install = app.pendingExternal();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "weilaistore/weilaistore.apk"), apk);
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        try (InputStream in = new URL(RuntimeEnvironment.getApplication().getString(R.string.api_base_url) + "files/weilaistore.apk").openStream()) {
            byte[] buf = new byte[4096];
            // Reads the served APK in 4 KB chunks until read returns -1.
            for (int n; (n = in.read(buf)) > 0; ) {
                served.write(buf, 0, n);
            }
        }
        // The saved file must match the served one byte for byte.
        assertArrayEquals(served.toByteArray(), Files.readAllBytes(apk.toPath()));
        assertEquals("下载完成", app.latestToast());
        // the progress notification goes at 100 %
        assertEquals(0, shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void j5_failedDownloadTakesDownTheProgressNotification() throws Exception {
        AppDriver app = new AppDriver().signIn().tap("我的").tap("te_set").tap("te_number");
        // down(true) is set before confirming, so the download itself is what fails; the loop
        // below waits about 5 s at most for the failure toast.
        app.down(true).tap("btn_confrim");
        for (int i = 0; i < 100 && !"下载失败".equals(app.latestToast()); i++) {
            Thread.sleep(50);
            app.settle();
        }
        assertEquals("下载失败", app.latestToast());
        // A failed download must leave no notification behind either.
        assertEquals(0, shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void j6_pushWithoutExtraOrColonIsSpoken() throws Exception {
        // No sign-in comes before this push, and it is still spoken.
        AppDriver app = new AppDriver();
        app.broadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_ALERT, "到店收款35.00元"));
        assertEquals("到店收款35.00元", lastSpoken());
        // An extra of plain text, not JSON, is still spoken.
        app.broadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_ALERT, "到店收款12.00元")
                .putExtra(JPushInterface.EXTRA_EXTRA, "gathering"));
        assertEquals("到店收款12.00元", lastSpoken());
    }

    @Test
    public void j6_pushAlertsAreSpokenOrChimeAndOpeningShowsTheAppOrTheLogin() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source gets an 800 ms duration, which ShadowMediaPlayer needs before a
        // player can be prepared and started; the create listener keeps each new player's shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        AppDriver app = new AppDriver();
        app.broadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_ALERT, "您有一笔新订单，金额39.90元")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"order\"}"));
        assertEquals("您有一笔新订单，金额39.90元", lastSpoken());
        // An order push is spoken and creates no player.
        assertTrue(players.isEmpty());
        app.broadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_ALERT, "到店收款35.00元")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"gathering\"}"));
        // A gathering push is not spoken, since the last spoken text is still the order, and the
        // newest player is instead playing R.raw.tishi.
        assertEquals("您有一笔新订单，金额39.90元", lastSpoken());
        ShadowMediaPlayer tone = players.get(players.size() - 1);
        assertEquals(R.raw.tishi, tone.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, tone.getState());

        app.broadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED));
        // Opened before sign-in, the notification leads to the login screen.
        assertEquals("LoginActivity", app.activity().getClass().getSimpleName());
        Object main = app.signIn().activity();
        app.broadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED));
        assertEquals("StoreActivity", app.activity().getClass().getSimpleName());
        // After sign-in, opening the notification starts a new StoreActivity rather than returning
        // the one sign-in left.
        assertNotSame(main, app.activity());
    }
}
