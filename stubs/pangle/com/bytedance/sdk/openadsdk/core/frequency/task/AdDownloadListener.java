// Stand-in for the Pangle SDK's own missing internals: a download task's progress listener as the download
// controller hears it (written from its implementers in download.DownloadManager2).
package com.bytedance.sdk.openadsdk.core.frequency.task;

public interface AdDownloadListener {
    void onDownloadStart();

    void onDownloadProgress(long totalBytes, long currentBytes, String fileName, String url);

    void onDownloadFailed(String fileName, String url);

    void onDownloadFinished(long totalBytes, String fileName, String url);

    void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String url);

    void onInstallProgress(long totalBytes, long currentBytes, String fileName, String url);
}
