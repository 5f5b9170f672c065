/*
 * Stands for the Kuaishou ad SDK's app download helper (com.kwad.components.core.action.download.ApkDownloadHelper),
 * an SDK internal not in this tree: a click hands it on; the stand-in ads are no download ads, so none is made.
 * It keeps the listeners of the download's state (none is told, as nothing downloads).
 */
package com.kwad.components.core.action.download;

import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.core.download.install.DownloadListenerAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApkDownloadHelper {
    private final List<DownloadListenerAdapter> listeners = new CopyOnWriteArrayList<>();
    private final List<KsAppDownloadListener> appListeners = new CopyOnWriteArrayList<>();

    public void addDownloadListener(KsAppDownloadListener listener) {
        if (listener != null && !appListeners.contains(listener)) {
            appListeners.add(listener);
        }
    }

    public void removeDownloadListener(KsAppDownloadListener listener) {
        appListeners.remove(listener);
    }

    public void registerListener(DownloadListenerAdapter listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(DownloadListenerAdapter listener) {
        listeners.remove(listener);
    }
}
