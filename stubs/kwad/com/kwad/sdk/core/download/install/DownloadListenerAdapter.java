/*
 * Stands for the Kuaishou ad SDK's app download listener base (com.kwad.sdk.core.download.install.DownloadListenerAdapter),
 * an SDK internal not in this tree: the download's states (idle, started, progress, paused, finished, failed,
 * installed), each doing nothing unless a listener takes it.
 */
package com.kwad.sdk.core.download.install;

public class DownloadListenerAdapter {
    public void onIdle() {
    }

    public void onDownloadStarted() {
    }

    public void onProgressUpdate(int progress) {
    }

    public void onPaused(int progress) {
    }

    public void onDownloadFinished() {
    }

    public void onDownloadFailed() {
    }

    public void onInstalled() {
    }
}
