// Stand-in for the JPush client's BasicPushNotificationBuilder: notification flags and defaults for push alerts.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
