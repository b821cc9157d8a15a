/*
 * Downloads an APK in the background with Aria, shows its progress through DownloadNotification
 * and hands the finished file to the system installer. onCreate fixes the target path on external
 * storage, creates the notification and registers this object so Aria can call the @Download
 * methods. onStartCommand reads the address from the "download" extra and starts the task. The
 * callbacks show toasts and update or cancel the notification, and onDestroy unregisters.
 */
package selsalor.com.weilaistore.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

public class DownloadService extends Service {
    private String download = "";
    private DownloadNotification mNotify;
    private String fileDirectory;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // A sticky restart brings no intent, so there is no address to download.
            mNotify.cancel();
            stopSelf();
            return START_NOT_STICKY;
        }
        Bundle extras = intent.getExtras();
        // The intent must carry extras; getExtras returns null when none were added. A missing
        // "download" key yields null, which is passed to load unchanged.
        download = extras.getString("download");
        // Every start writes to the same fixed path, so each download replaces the file left by
        // the previous one.
        Aria.download(this)
                .load(download)     //读取下载地址
                .setFilePath(fileDirectory) //设置文件保存的完整路径
                .start();   //启动下载
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The path is built before register, so fileDirectory is already set when the first start
        // command arrives.
        String directFileName = Environment.getExternalStorageDirectory().getPath() + "/weilaistore";
        File downLoadFile = new File(directFileName);
        if (!downLoadFile.exists()) {
            downLoadFile.mkdirs();
        }
        fileDirectory = directFileName + "/weilaistore.apk";
        mNotify = new DownloadNotification(getApplicationContext());
        // Registration is what lets Aria find the @Download methods; it is paired with unRegister
        // in onDestroy.
        Aria.download(this).register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Aria.download(this).unRegister();
    }

    @Download.onNoSupportBreakPoint
    public void onNoSupportBreakPoint(DownloadTask task) {
        ToastUtils.showShort("该下载链接不支持断点");
    }

    @Download.onTaskStart
    public void onTaskStart(DownloadTask task) {
        ToastUtils.showShort("开始下载");
    }

    @Download.onTaskStop
    public void onTaskStop(DownloadTask task) {
        ToastUtils.showShort("停止下载");
        mNotify.cancel();
    }

    @Download.onTaskCancel
    public void onTaskCancel(DownloadTask task) {
        ToastUtils.showShort("取消下载");
        mNotify.cancel();
    }

    @Download.onTaskFail
    public void onTaskFail(DownloadTask task) {
        ToastUtils.showShort("下载失败");
        mNotify.cancel();
    }

    @Download.onTaskComplete
    public void onTaskComplete(DownloadTask task) {
        ToastUtils.showShort("下载完成");
        // upload(100) draws a full bar and then cancels the notification in the same call.
        mNotify.upload(100);
        // Installs from fileDirectory, the same path given to setFilePath, so both must keep
        // pointing at one file.
        AppUtils.installApp(fileDirectory);
    }

    @Download.onTaskRunning
    public void onTaskRunning(DownloadTask task) {
        long fileSize = task.getFileSize();
        // Example: 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25. Multiplying
        // before dividing keeps integer division from truncating every partial value to 0.
        long progress = task.getCurrentProgress();
        // The size is unknown (0 or less) until the server reports it.
        int percent = fileSize > 0 ? (int) (progress* 100 / fileSize) : 0;
        mNotify.upload(percent);
    }

}
