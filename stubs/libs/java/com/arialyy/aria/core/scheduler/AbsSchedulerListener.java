// Stand-in for Aria's AbsSchedulerListener: base of the generated <listener class>$$DownloadListenerProxy.
package com.arialyy.aria.core.scheduler;

import com.arialyy.aria.core.inf.AbsNormalEntity;

public class AbsSchedulerListener<TASK, ENTITY extends AbsNormalEntity> {
    public void onTaskStart(TASK task) {
    }

    public void onTaskRunning(TASK task) {
    }

    public void onTaskComplete(TASK task) {
    }

    public void onTaskFail(TASK task) {
    }

    public void onTaskStop(TASK task) {
    }

    public void onTaskCancel(TASK task) {
    }

    public void onNoSupportBreakPoint(TASK task) {
    }

    public void setListener(Object obj) {
    }
}
