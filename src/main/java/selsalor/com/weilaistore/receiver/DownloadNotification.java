/*
 * Shows and updates a single low-priority progress notification for a download. The constructor
 * creates the channel on Android O and later, builds the notification and posts it at 0 percent
 * straight away. upload then redraws the bar and reposts it, and cancel removes it. Every call
 * uses the same fixed id, so a new instance replaces a notification an earlier one posted instead
 * of adding a second one.
 */
package selsalor.com.weilaistore.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import selsalor.com.weilaistore.R;

/*
 * 描述：封装的下载通知
 */
public class DownloadNotification {
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mManager;
    /**
     * Fixed id shared by notify and cancel; reposting with it updates the notification in place
     * rather than stacking new ones.
     */
    private static final int mNotifiyId = 0;
    private Context mContext;
    private NotificationCompat.Builder builder;
    private NotificationManager manager;

    /**
     * Creating an instance already posts the notification, because init ends with notify.
     */
    public DownloadNotification(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        //创建 通知通道
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = "vbdownload";
            NotificationChannel channel = new NotificationChannel(channelId, "vanbangDownload", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
        builder = new NotificationCompat.Builder(mContext, "vbdownload");
        Intent intent = new Intent();
        PendingIntent contentIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
        // The maximum is 100 and the bar is determinate, so the argument to upload is read as a
        // percent. Ongoing keeps the user from swiping it away while the download runs.
        builder.setDefaults(Notification.DEFAULT_LIGHTS)
                .setOngoing(true)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_LOW)
                .setContentTitle("众宇未来商家版")
                .setContentText("下载中")
                .setProgress(100, 0, false)
                .setSmallIcon(R.mipmap. ic_app);
        manager.notify(mNotifiyId, builder.build());
    }

    /**
     * progress is a percent. At exactly 100 the full bar is posted and then cancelled at once, so
     * a finished download leaves no notification. Values above 100 are passed through unchanged
     * and are not treated as complete.
     */
    public void upload(int progress) {
        if(builder != null) {
            builder.setProgress(100, progress, false);
            manager.notify(mNotifiyId, builder.build());
            if (progress == 100) {
                manager.cancel(mNotifiyId);
            }
        }
    }

    public void cancel() {
        manager.cancel(mNotifiyId);
    }
}
