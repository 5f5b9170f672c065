/*
 * Stands for the Kuaishou ad SDK's page handler (com.kwad.components.core.webview.jshandler.DataHandler), an SDK internal
 * not in this tree: the ad data a page asks for (none is answered here).
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

public class DataHandler implements WebViewHandler {
    private final WebViewContext webViewContext;

    public DataHandler(WebViewContext webViewContext) {
        this.webViewContext = webViewContext;
    }

    @Override
    public String getKey() {
        return "data";
    }
}
