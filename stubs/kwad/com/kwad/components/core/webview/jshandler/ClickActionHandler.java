/*
 * Stands for the Kuaishou ad SDK's page handler (com.kwad.components.core.webview.jshandler.ClickActionHandler), an SDK
 * internal not in this tree: a page's click on the ad's action (of the given kind): the listener is told as a
 * conversion; no download is made here.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.action.download.ApkDownloadHelper;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.core.webview.bridge.listener.ConvertListener;

public class ClickActionHandler implements WebViewHandler {
    private final ConvertListener listener;

    public ClickActionHandler(WebViewContext webViewContext, ApkDownloadHelper downloadHelper, ConvertListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public String getKey() {
        return "clickAction";
    }

    @Override
    public void handleJsCall(String data, WebViewCallback callback) {
        if (listener != null) {
            listener.onConvert(null);
        }
    }
}
