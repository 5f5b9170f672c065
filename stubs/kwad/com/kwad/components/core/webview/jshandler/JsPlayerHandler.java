/*
 * Stands for the Kuaishou ad SDK's JS handler com.kwad.components.core.webview.jshandler.JsPlayerHandler (the page's player calls),
 * an SDK internal not in this tree: registered on a web page's bridge with the page's state; the stand-in
 * takes the call and answers nothing.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

public class JsPlayerHandler implements WebViewHandler {
    protected final WebViewContext webViewContext;

    public JsPlayerHandler(WebViewContext webViewContext) {
        this.webViewContext = webViewContext;
    }

    @Override
    public String getKey() {
        return "JsPlayerHandler";
    }
}
