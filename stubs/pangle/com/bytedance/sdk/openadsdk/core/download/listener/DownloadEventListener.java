// Stand-in for the Pangle SDK's own missing internals: the download state tracker that keeps an ad's
// download listeners (written from appdownload.AdClickController: add and clear).
package com.bytedance.sdk.openadsdk.core.download.listener;

import com.bytedance.sdk.openadsdk.core.frequency.listener.AdDownloadListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadEventListener {
    private final List<AdDownloadListener> listeners = new CopyOnWriteArrayList<>();

    public void add(AdDownloadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void clear() {
        listeners.clear();
    }
}
