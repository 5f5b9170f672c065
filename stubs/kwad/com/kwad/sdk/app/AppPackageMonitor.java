/*
 * Stands for the Kuaishou ad SDK's app package monitor (com.kwad.sdk.app.AppPackageMonitor), an SDK internal not in
 * this tree: keeps the listeners of app installs; the system's package broadcasts are a device part not watched
 * here, so the monitor tells them only of what is handed to it (onPackageChanged).
 */
package com.kwad.sdk.app;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppPackageMonitor {
    private static final AppPackageMonitor INSTANCE = new AppPackageMonitor();
    private final List<AppPackageListener> listeners = new CopyOnWriteArrayList<>();

    public static AppPackageMonitor getInstance() {
        return INSTANCE;
    }

    public void addListener(AppPackageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AppPackageListener listener) {
        listeners.remove(listener);
    }

    public void onPackageChanged(String packageName) {
        for (AppPackageListener listener : listeners) {
            listener.onPackageChanged(packageName);
        }
    }
}
