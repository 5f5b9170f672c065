/*
 * Stands for the Kuaishou ad SDK's card register handler (com.kwad.components.core.webview.jshandler.WebCardRegisterHandler),
 * an SDK internal not in this tree: a card page's call registers for a key's data (the call's data is the key); the
 * data handed to it (notifyData, or a status update) goes back to the page through the call's callback.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

public class WebCardRegisterHandler implements WebViewHandler, StatusUpdateHandler {
    private final WebCardRegisterListener listener;
    private WebViewCallback callback;

    public WebCardRegisterHandler(WebCardRegisterListener listener) {
        this.listener = listener;
    }

    @Override
    public String getKey() {
        return "registerWebCardHandler";
    }

    @Override
    public void handleJsCall(String data, WebViewCallback callback) {
        this.callback = callback;
        if (listener != null) {
            listener.onRegister(this, data);
        }
    }

    public void notifyData(ResponseModel data) {
        if (callback != null && data != null) {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onStatusUpdate(ResponseModel status) {
        notifyData(status);
    }
}
