/*
 * Stands for the Kuaishou ad SDK's download notification listener (com.kwad.sdk.DownloadListener2), an SDK internal
 * not in this tree: what the download manager tells its notification side about a task and an installed app.
 */
package com.kwad.sdk;

import java.io.File;

public interface DownloadListener2 {
    void onAppInstalled(String key);

    void cancelNotification(int id);

    void onApkDownloaded(File file);

    void prepareAppIcon(DownloadTask task);

    void onDownloadProgress(DownloadTask task);

    void onDownloadComplete(DownloadTask task);

    void onDownloadUpdate(DownloadTask task, boolean force);
}
