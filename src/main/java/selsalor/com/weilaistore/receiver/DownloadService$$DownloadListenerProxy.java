/*
 * Forwards each download-task event from the Aria scheduler to the matching annotated method on a
 * DownloadService. setListener must run before any event, because every callback calls into the
 * stored target. Each callback looks up its own method name in keyMapping. With no entry, the
 * event is forwarded for any task. With an entry, only tasks whose key is in that set are
 * forwarded. No method here adds to keyMapping, so every event passes through.
 */
package selsalor.com.weilaistore.receiver;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DownloadService$$DownloadListenerProxy
        extends AbsSchedulerListener<DownloadTask, AbsNormalEntity> {
    /**
     * Target of every forwarded call; it stays null until setListener is called.
     */
    private DownloadService obj;

    /**
     * Maps a callback's method name to the task keys allowed through. A missing name means no
     * filtering, while a present but empty set blocks that event for every task.
     */
    private Map<String, Set<String>> keyMapping = new HashMap<>();

    /**
     * 任务被取消
     *
     * @param task {@link DownloadTask}
     */
    public void onTaskCancel(DownloadTask task) {
        // Example: if "onTaskCancel" mapped to {"A"}, cancelling the task with key A reaches the
        // service and cancelling the task with key B is dropped. The other six callbacks follow
        // this same pattern with their own names.
        Set<String> keys = keyMapping.get("onTaskCancel");
        if (keys != null) {
            if (keys.contains(task.getKey())) obj.onTaskCancel(task);
        } else {
            obj.onTaskCancel(task);
        }
    }

    /**
     * 任务完成
     *
     * @param task {@link DownloadTask}
     */
    public void onTaskComplete(DownloadTask task) {
        Set<String> keys = keyMapping.get("onTaskComplete");
        if (keys != null) {
            if (keys.contains(task.getKey())) obj.onTaskComplete(task);
        } else {
            obj.onTaskComplete(task);
        }
    }

    /**
     * 任务运行中
     *
     * @param task {@link DownloadTask}
     */
    public void onTaskRunning(DownloadTask task) {
        Set<String> keys = keyMapping.get("onTaskRunning");
        if (keys != null) {
            if (keys.contains(task.getKey())) obj.onTaskRunning(task);
        } else {
            obj.onTaskRunning(task);
        }
    }

    /**
     * 任务开始
     *
     * @param task {@link DownloadTask}
     */
    public void onTaskStart(DownloadTask task) {
        Set<String> keys = keyMapping.get("onTaskStart");
        if (keys != null) {
            if (keys.contains(task.getKey())) obj.onTaskStart(task);
        } else {
            obj.onTaskStart(task);
        }
    }

    /**
     * 任务停止
     *
     * @param task {@link DownloadTask}
     */
    public void onTaskStop(DownloadTask task) {
        Set<String> keys = keyMapping.get("onTaskStop");
        if (keys != null) {
            if (keys.contains(task.getKey())) obj.onTaskStop(task);
        } else {
            obj.onTaskStop(task);
        }
    }

    /**
     * 该链接不支持断点
     *
     * @param task {@link DownloadTask}
     */
    public void onNoSupportBreakPoint(DownloadTask task) {
        Set<String> keys = keyMapping.get("onNoSupportBreakPoint");
        if (keys != null) {
            if (keys.contains(task.getKey())) obj.onNoSupportBreakPoint(task);
        } else {
            obj.onNoSupportBreakPoint(task);
        }
    }

    /**
     * 任务失败
     *
     * @param task {@link DownloadTask}
     */
    public void onTaskFail(DownloadTask task) {
        Set<String> keys = keyMapping.get("onTaskFail");
        if (keys != null) {
            if (keys.contains(task.getKey())) obj.onTaskFail(task);
        } else {
            obj.onTaskFail(task);
        }
    }

    /**
     * The cast is unchecked, so passing anything other than a DownloadService throws
     * ClassCastException here, not later during dispatch.
     */
    public void setListener(Object obj) {
        this.obj = (DownloadService) obj;
    }
}
