/*
 * Stands for the Kuaishou ad SDK's page handler (com.kwad.components.core.webview.jshandler.LifecycleHandler), an SDK internal
 * not in this tree: the page's lifecycle calls (taken, nothing done).
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

public class LifecycleHandler implements WebViewHandler {
    private final WebViewContext webViewContext;

    public LifecycleHandler(WebViewContext webViewContext) {
        this.webViewContext = webViewContext;
    }

    @Override
    public String getKey() {
        return "lifecycle";
    }
}
