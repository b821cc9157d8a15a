// Stand-in for small-video-record2's DeviceUtils.
package com.mabeijianxi.smallvideorecord2;

import android.os.Build;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isZte() {
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains("zte");
    }
}
