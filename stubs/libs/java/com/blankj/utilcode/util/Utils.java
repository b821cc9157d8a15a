// Stand-in for the utilcode library's Utils: finds the running Application, since the app never calls Utils.init.
package com.blankj.utilcode.util;

import android.app.Application;

final class Utils {
    private Utils() {
    }

    static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no Application", e);
        }
    }
}
