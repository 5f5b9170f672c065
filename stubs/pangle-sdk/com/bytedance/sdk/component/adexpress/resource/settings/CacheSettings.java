/* Stands for the Pangle SDK template renderer's web view pool sizes (com.bytedance.sdk.component.adexpress.resource
 * .settings.CacheSettings), as the host sets them. Written from adexpress.webview.WebViewPool. */
package com.bytedance.sdk.component.adexpress.resource.settings;

public class CacheSettings {
    private final int preloadMaxSize;
    private final int reuseMaxSize;

    public CacheSettings(int preloadMaxSize, int reuseMaxSize) {
        this.preloadMaxSize = preloadMaxSize;
        this.reuseMaxSize = reuseMaxSize;
    }

    public int getPreloadMaxSize() {
        return preloadMaxSize;
    }

    public int getReuseMaxSize() {
        return reuseMaxSize;
    }
}
