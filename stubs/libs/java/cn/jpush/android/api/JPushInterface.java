// Stand-in for the JPush Android client's JPushInterface: a local push service.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

/**
 * Registration id: a random id kept per install. Pushes arrive as broadcasts with the action and extra names below.
 */
public final class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.api.action.REGISTRATION_ID";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.api.action.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.api.action.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.api.action.NOTIFICATION_OPENED";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.api.extra.NOTIFICATION_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.api.extra.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.api.extra.EXTRA";
    public static final String EXTRA_ALERT_TYPE = "cn.jpush.android.api.extra.ALERT_TYPE";

    private static boolean debug;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        String id = getRegistrationID(context);
        if (debug) Log.d("JPush", "registration id " + id);
    }

    /**
     * The id is made here from 19 random hex digits and kept in preferences, so it is never empty,
     * unlike JPush, where the server assigns it and it is empty until registration ends.
     */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        String id = sp.getString("registration_id", null);
        if (id == null) {
            StringBuilder sb = new StringBuilder();
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < 19; i++) sb.append(Character.forDigit(random.nextInt(16), 16));
            id = sb.toString();
            sp.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    /** Notification styles have no effect: this local service posts no notifications itself. */
    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
    }

    /** See setPushNotificationBuilder. */
    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
    }
}
