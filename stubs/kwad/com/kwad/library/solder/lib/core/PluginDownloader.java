/*
 * Stands for the Kuaishou SDK's plug-in downloader contract (com.kwad.library.solder.lib.core.PluginDownloader),
 * an SDK internal not in this tree (PluginUpdater implements it; the callback fetches the file).
 */
package com.kwad.library.solder.lib.core;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

public interface PluginDownloader {
    PluginDownloader setCallback(DownloadCallback callback);

    /** Fetches the task's file; false when the task ended without one. */
    boolean download(PluginTask task);

    interface DownloadCallback {
        void onDownloaded(PluginTask task, File file) throws PluginError.UpdateError;
    }
}
