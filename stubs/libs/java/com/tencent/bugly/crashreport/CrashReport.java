// Stand-in for Bugly's CrashReport: crash reporting without a remote service.
package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Uncaught exceptions keep the platform's default handling (logcat).
 */
public final class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }

    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            return this;
        }
    }
}
