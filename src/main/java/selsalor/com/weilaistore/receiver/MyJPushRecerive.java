/*
 * Handles JPush broadcasts. When a push notification arrives, it either plays a bundled prompt
 * sound or reads the alert text aloud through TTSUtils. When the user opens one, it starts
 * StoreActivity if the stored is_login flag is true, and LoginActivity otherwise. Every broadcast
 * first registers a builder with auto-cancel and lights under builder id 1. Registration-id and
 * custom-message broadcasts are matched but do nothing. The choice between sound and speech comes
 * from the extra field, split on colons.
 */
package selsalor.com.weilaistore.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.baidu.tts.client.SpeechSynthesizer;
import com.blankj.utilcode.util.SPUtils;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.ui.login.LoginActivity;
import selsalor.com.weilaistore.ui.store.StoreActivity;
import selsalor.com.weilaistore.utils.TTSUtils;

public class MyJPushRecerive extends BroadcastReceiver {
    private NotificationManager nm;
    /**
     * Held in a field so playPromptSound can reach it; a new player is created for every
     * notification that takes the sound branch.
     */
    private MediaPlayer mp3;
    private SpeechSynthesizer mSpeechSynthesizer;


    @Override
    public void onReceive(Context context, Intent intent) {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为自动消失和呼吸灯闪烁
        JPushInterface.setPushNotificationBuilder(1, builder);
        Bundle bundle = intent.getExtras();

        //接收远程通知消息
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) { // 当有消息到达时

            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String content = bundle.getString(JPushInterface.EXTRA_ALERT);
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);

            // Only alert type 1 replaces the default builder with one that just flashes lights;
            // other types leave the default as it was.
            int pushId = bundle.getInt(JPushInterface.EXTRA_ALERT_TYPE);
            if (pushId == 1) {

                BasicPushNotificationBuilder builder2 = new BasicPushNotificationBuilder(context);
                builder2.notificationDefaults = Notification.DEFAULT_LIGHTS; // 设置为呼吸灯闪烁
                JPushInterface.setDefaultPushNotificationBuilder(builder2);
            }

            // Example: extra "a:bg:c" splits into ["a", "bg", "c"], so money is "bg" and its
            // second character is "g", so the sound plays. Extra "a:b" gives money "b", which is
            // too short, so the alert is spoken.
            String[] extraParts = extra == null ? new String[0] : extra.split("\\:");
            String money = extraParts.length > 1 ? extraParts[1] : "";
            // 附加字段冒号后第二个字符为 "g" 时播放提示音，否则（含无附加字段或无冒号）朗读通知内容
            if (money.length() > 1 && money.substring(1, 2).equals("g")) {
                mp3 = new MediaPlayer();
                // create returns a player already prepared with the raw resource, replacing the
                // one made on the line above.
                mp3 = MediaPlayer.create(context, R.raw.tishi);
                playPromptSound(money);
            } else {
                speak(content, context, 0);
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())){ // 当点击消息时
            // LoginActivity writes true here after a successful login; a key that was never
            // written reads as false.
            boolean is_login = SPUtils.getInstance().getBoolean("is_login");
            if (is_login) {
                Intent storeIntent = new Intent(context,StoreActivity. class );
                // A receiver's context has no activity task, so NEW_TASK is needed to start an
                // activity from it.
                storeIntent .setFlags(Intent. FLAG_ACTIVITY_NEW_TASK );
                context .startActivity(storeIntent);
            }else {
                Intent loginIntent = new Intent(context,LoginActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(loginIntent);
            }
        }

    }


    /**
     * stop followed by prepare returns the player to the prepared state, so start plays the sound
     * from the beginning. Any exception is printed and the sound is skipped.
     */
    private void playPromptSound(String money) {
        try {
            if (mp3 != null) {
                mp3.stop();
            }
            mp3.prepare();
            mp3.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The spoken text is the alert content of the push; TTSUtils uses one shared instance.
     */
    private void speak(String content, Context context, int priority) {
        TTSUtils.getInstance().speak(content);
    }

}
