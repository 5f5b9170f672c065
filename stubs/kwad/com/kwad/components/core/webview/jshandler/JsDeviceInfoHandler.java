/*
 * Stands for the Kuaishou ad SDK's JS handler com.kwad.components.core.webview.jshandler.JsDeviceInfoHandler (the page's ask for the device's info),
 * an SDK internal not in this tree: registered on a web page's bridge with the page's state; the stand-in
 * takes the call and answers nothing.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

public class JsDeviceInfoHandler implements WebViewHandler {
    protected final WebViewContext webViewContext;

    public JsDeviceInfoHandler(WebViewContext webViewContext) {
        this.webViewContext = webViewContext;
    }

    @Override
    public String getKey() {
        return "JsDeviceInfoHandler";
    }
}
