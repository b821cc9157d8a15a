// Stand-in for Aria's DownloadTarget: an HttpURLConnection download to a file path.
package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;

import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs on a background thread and reports start, running (each percent), complete or fail on the main thread.
 */
public class DownloadTarget {
    private static final int START = 0, RUNNING = 1, COMPLETE = 2, FAIL = 3;
    private final String url;
    private String filePath;

    DownloadTarget(String url) {
        this.url = url;
    }

    public DownloadTarget setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /**
     * Each call starts a new thread with no queue and no task limit, and the target has no stop or
     * cancel, unlike Aria.
     */
    public void start() {
        final DownloadTask task = new DownloadTask(url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(task);
            }
        }, "download").start();
    }

    private void download(DownloadTask task) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (conn.getResponseCode() / 100 != 2) throw new IOException("HTTP " + conn.getResponseCode());
            task.fileSize = conn.getContentLength();
            post(START, task);
            File file = new File(filePath);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            // The file is written again from byte zero on every start, unlike Aria, which resumes
            // an interrupted download from the part already on disk.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long lastPercent = -1;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    task.currentProgress += n;
                    if (task.fileSize > 0 && task.currentProgress * 100 / task.fileSize != lastPercent) {
                        lastPercent = task.currentProgress * 100 / task.fileSize;
                        post(RUNNING, task);
                    }
                }
            }
            post(COMPLETE, task);
        } catch (IOException | RuntimeException e) {
            post(FAIL, task);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private static void post(final int event, final DownloadTask task) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<AbsSchedulerListener<DownloadTask, ?>> listeners;
                synchronized (DownloadReceiver.LISTENERS) {
                    listeners = new ArrayList<>(DownloadReceiver.LISTENERS.values());
                }
                for (AbsSchedulerListener<DownloadTask, ?> l : listeners) {
                    if (event == START) l.onTaskStart(task);
                    else if (event == RUNNING) l.onTaskRunning(task);
                    else if (event == COMPLETE) l.onTaskComplete(task);
                    else l.onTaskFail(task);
                }
            }
        });
    }
}
