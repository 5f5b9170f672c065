/*
 * Stands for the Kuaishou ad SDK's page handler (com.kwad.components.core.webview.jshandler.HideHandler), an SDK
 * internal not in this tree: a page asks to be hidden; the listener is told.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

public class HideHandler implements WebViewHandler {
    private final Listener listener;

    public HideHandler(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onHide(HideParams hideParams);
    }

    public static class HideParams {
    }

    @Override
    public String getKey() {
        return "hide";
    }

    @Override
    public void handleJsCall(String data, WebViewCallback callback) {
        if (listener != null) {
            listener.onHide(new HideParams());
        }
    }
}
