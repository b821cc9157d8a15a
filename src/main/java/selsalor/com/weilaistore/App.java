package selsalor.com.weilaistore;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.hawk.Hawk;
import com.tencent.bugly.crashreport.CrashReport;

import selsalor.com.weilaistore.utils.TTSUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Application entry point. It sets up push, local storage, speech synthesis and crash reporting
 * once per process start.
 */
public class App extends Application {
    private static Context context;
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls so that getContext already works for anything they trigger.
        context = this;
        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // 初始化本地数据库
        Hawk.init(this).build();
        //初始化语音合成
        TTSUtils.getInstance().init(this);
        //初始化异常上报
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only the main process, whose name equals the package name, uploads crash reports. An
        // unreadable name (null) also counts as main.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }
    public static Context getContext() {
        return context;
    }
    /**
     * Returns null if the file cannot be read. cmdline is NUL-separated, and trim strips the
     * trailing NULs because they are below space.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
