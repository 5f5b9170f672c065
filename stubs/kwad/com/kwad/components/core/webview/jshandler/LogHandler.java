/*
 * Stands for the Kuaishou ad SDK's page handler (com.kwad.components.core.webview.jshandler.LogHandler), an SDK internal
 * not in this tree: a page's log lines (taken, nothing sent).
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

public class LogHandler implements WebViewHandler {
    private final WebViewContext webViewContext;

    public LogHandler(WebViewContext webViewContext) {
        this.webViewContext = webViewContext;
    }

    @Override
    public String getKey() {
        return "log";
    }
}
