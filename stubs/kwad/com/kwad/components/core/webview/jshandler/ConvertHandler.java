/*
 * Stands for the Kuaishou ad SDK's page handler (com.kwad.components.core.webview.jshandler.ConvertHandler), an SDK
 * internal not in this tree: a page's conversion (the app's download or open): the listener is told; no download is
 * made here.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.action.download.ApkDownloadHelper;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.core.webview.bridge.listener.ConvertListener;

public class ConvertHandler implements WebViewHandler {
    private final ConvertListener listener;

    public ConvertHandler(WebViewContext webViewContext, ApkDownloadHelper downloadHelper, ConvertListener listener) {
        this.listener = listener;
    }

    @Override
    public String getKey() {
        return "convert";
    }

    @Override
    public void handleJsCall(String data, WebViewCallback callback) {
        if (listener != null) {
            listener.onConvert(null);
        }
    }
}
