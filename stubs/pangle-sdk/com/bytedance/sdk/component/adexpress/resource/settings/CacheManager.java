/* Stands for the Pangle SDK template renderer's settings holder (com.bytedance.sdk.component.adexpress.resource
 * .settings.CacheManager): the web view pool sizes the host sets (none: the pool keeps its defaults). Written from
 * adexpress.webview.WebViewPool. */
package com.bytedance.sdk.component.adexpress.resource.settings;

public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private volatile CacheSettings settings;

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public CacheSettings getSettings() {
        return settings;
    }

    public void setSettings(CacheSettings settings) {
        this.settings = settings;
    }
}
