/*
 * Stands for the Kuaishou ad SDK's download task (com.kwad.sdk.DownloadTask), an SDK internal not in this tree:
 * one app download, its id, its tag (the download's params), its bytes so far and in all, where it goes, and
 * whether it is paused or done and whether the user removed its notification.
 */
package com.kwad.sdk;

import java.io.Serializable;

public class DownloadTask {
    public static class DownloadRequest implements Serializable {
        private static final long serialVersionUID = 1L;
    }

    private final int id;
    private final Object tag;
    private final String targetFilePath;
    private long soFarBytes;
    private long totalBytes;
    private boolean paused;
    private boolean completed;
    private boolean notificationRemoved;
    public boolean downloadEnablePause;

    public DownloadTask(int id, Object tag, String targetFilePath) {
        this.id = id;
        this.tag = tag;
        this.targetFilePath = targetFilePath;
    }

    public int getId() {
        return id;
    }

    public Object getTag() {
        return tag;
    }

    public String getTargetFilePath() {
        return targetFilePath;
    }

    public long getSmallFileSoFarBytes() {
        return soFarBytes;
    }

    public long getSmallFileTotalBytes() {
        return totalBytes;
    }

    /** The download's progress, as the downloader reports it. */
    public void setProgress(long soFarBytes, long totalBytes) {
        this.soFarBytes = soFarBytes;
        this.totalBytes = totalBytes;
        this.completed = totalBytes > 0 && soFarBytes >= totalBytes;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isNotificationRemoved() {
        return notificationRemoved;
    }

    public void setNotificationRemoved(boolean removed) {
        this.notificationRemoved = removed;
    }
}
