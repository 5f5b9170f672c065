/*
 * Stands for the Kuaishou ad SDK's web view client base (com.kwad.sdk.core.webview.client.BaseWebViewClient),
 * an SDK internal not in this tree: a platform WebViewClient that keeps the page's load id and whether the
 * page may be served from the offline (hybrid) package cache.
 */
package com.kwad.sdk.core.webview.client;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    protected String mUniqueId = "";
    private boolean needHybridLoad = true;

    public void setNeedHybridLoad(boolean needHybridLoad) {
        this.needHybridLoad = needHybridLoad;
    }

    public boolean isNeedHybridLoad() {
        return needHybridLoad;
    }
}
