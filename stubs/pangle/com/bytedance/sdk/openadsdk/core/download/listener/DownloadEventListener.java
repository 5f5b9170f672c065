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

    // (for appdownload.AdDownloadBridge) the download's states handed on to the kept listeners, and
    // whether the finish was reported already (not here)
    public void onIdle() {
        for (AdDownloadListener l : listeners) {
            try {
                l.onIdle();
            } catch (android.os.RemoteException ignored) {
            }
        }
    }

    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        for (AdDownloadListener l : listeners) {
            try {
                l.onActive(totalBytes, currentBytes, fileName, appName);
            } catch (android.os.RemoteException ignored) {
            }
        }
    }

    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        for (AdDownloadListener l : listeners) {
            try {
                l.onPaused(totalBytes, currentBytes, fileName, appName);
            } catch (android.os.RemoteException ignored) {
            }
        }
    }

    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        for (AdDownloadListener l : listeners) {
            try {
                l.onFailed(totalBytes, currentBytes, fileName, appName);
            } catch (android.os.RemoteException ignored) {
            }
        }
    }

    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        for (AdDownloadListener l : listeners) {
            try {
                l.onFinished(totalBytes, fileName, appName);
            } catch (android.os.RemoteException ignored) {
            }
        }
    }

    public void onInstalled(String fileName, String appName) {
        for (AdDownloadListener l : listeners) {
            try {
                l.onInstalled(fileName, appName);
            } catch (android.os.RemoteException ignored) {
            }
        }
    }

    public boolean hasReported() {
        return false;
    }

    // (for appdownload.AppDownloadController) its names for the same states
    public void onStart() {
        onIdle();
    }

    public void onActive(long totalBytes, long currentBytes, String fileName, String appName) {
        onDownloadActive(totalBytes, currentBytes, fileName, appName);
    }

    public void onPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        onDownloadPaused(totalBytes, currentBytes, fileName, appName);
    }

    public void onFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        onDownloadFailed(totalBytes, currentBytes, fileName, appName);
    }

    public void onFinished(long totalBytes, String fileName, String appName) {
        onDownloadFinished(totalBytes, fileName, appName);
    }
}
