/*
 * Stands for the Kuaishou ad SDK's page handler (com.kwad.components.core.webview.jshandler.ReportHandler), an SDK internal
 * not in this tree: a page's reports (taken, nothing sent).
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

public class ReportHandler implements WebViewHandler {
    private final WebViewContext webViewContext;

    public ReportHandler(WebViewContext webViewContext) {
        this.webViewContext = webViewContext;
    }

    @Override
    public String getKey() {
        return "report";
    }
}
