// Stand-in for the utilcode library's LogUtils: debug lines to logcat.
package com.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void d(Object... contents) {
        Log.d("LogUtils", TextUtils.join(" ", contents));
    }
}
