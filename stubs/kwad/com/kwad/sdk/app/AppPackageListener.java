/*
 * Stands for the Kuaishou ad SDK's app package listener (com.kwad.sdk.app.AppPackageListener), an SDK internal not in
 * this tree: told when an app package is added or changed, or removed.
 */
package com.kwad.sdk.app;

public interface AppPackageListener {
    void onPackageChanged(String packageName);

    void onPackageRemoved(String packageName);
}
