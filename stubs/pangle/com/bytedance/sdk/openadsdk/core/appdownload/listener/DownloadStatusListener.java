// Stand-in for the Pangle SDK's own missing internals: the download library's status listener that a click
// controller hands the host (written from its implementer appdownload.AdDownloadBridge): idle, start,
// progress, pause, failure, finish and install of the ad's app download.
package com.bytedance.sdk.openadsdk.core.appdownload.listener;

public interface DownloadStatusListener {
    void onIdle();

    void onDownloadStart();

    void onDownloadActive(long totalBytes, long currentBytes, String fileName);

    void onDownloadPaused(long totalBytes, long currentBytes, String fileName);

    void onDownloadFailed(long totalBytes, long currentBytes, String fileName);

    void onDownloadFinished(long totalBytes, long currentBytes, String fileName);

    void onInstalled(long totalBytes, long currentBytes, String fileName);
}
