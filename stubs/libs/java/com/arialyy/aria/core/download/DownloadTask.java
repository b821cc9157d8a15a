// Stand-in for Aria's DownloadTask: the state of one download as reported to listeners.
package com.arialyy.aria.core.download;

public class DownloadTask {
    private final String key;
    volatile long fileSize;
    volatile long currentProgress;

    DownloadTask(String key) {
        this.key = key;
    }

    /** The download URL. */
    public String getKey() {
        return key;
    }

    /** Bytes in total, or -1 when the server does not say. */
    public long getFileSize() {
        return fileSize;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }
}
