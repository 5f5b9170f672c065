/*
 * Stands for the Kuaishou ad SDK's base of the template (Tachikoma) bridge handlers that push data
 * to the page (com.kwad.components.core.webview.tachikoma.handler.BaseTemplateHandler), an SDK internal
 * not in this tree: a page's call registers its callback; sendData answers through it.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

public abstract class BaseTemplateHandler implements WebViewHandler {
    protected WebViewCallback callback;

    @Override
    public void handle(String data, WebViewCallback callback) {
        this.callback = callback;
    }

    public void sendData(JsonModel data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }

    /** The same as sendData, under the other name callers use. */
    public void sendToJs(JsonModel data) {
        sendData(data);
    }
}
