// Stand-in for Aria's DownloadReceiver: registers listener proxies and hands out download targets.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * register() loads the generated <class>$$DownloadListenerProxy of the object by reflection; events of every target go to all registered proxies.
 */
public class DownloadReceiver {
    static final Map<Object, AbsSchedulerListener<DownloadTask, ?>> LISTENERS = new IdentityHashMap<>();
    private final Object obj;

    public DownloadReceiver(Object obj) {
        this.obj = obj;
    }

    public DownloadTarget load(String url) {
        return new DownloadTarget(url);
    }

    @SuppressWarnings("unchecked")
    public void register() {
        try {
            AbsSchedulerListener<DownloadTask, ?> proxy = (AbsSchedulerListener<DownloadTask, ?>)
                    Class.forName(obj.getClass().getName() + "$$DownloadListenerProxy", true,
                            obj.getClass().getClassLoader()).getConstructor().newInstance();
            proxy.setListener(obj);
            synchronized (LISTENERS) {
                LISTENERS.put(obj, proxy);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no download listener proxy for " + obj.getClass().getName(), e);
        }
    }

    public void unRegister() {
        synchronized (LISTENERS) {
            LISTENERS.remove(obj);
        }
    }
}
