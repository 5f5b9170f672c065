/*
 * Routes every page call to the onReceive hook, which is empty here and meant to be overridden.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import strcodec.runtime.text.decode.core.StringDecoder;

public class NoopJsHandler implements WebViewHandler {

    private Listener listener;

    public interface Listener {
    }

    /**
     * Runs once per page call, on the calling thread, with no arguments.
     */
    public void onReceive() {

    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 42);
    }

    @Override
    public final void handleJsCall(String paramString, @NonNull WebViewCallback webViewCallback) {
        // The payload is dropped and the callback is never answered, so the page receives no reply
        // from this handler.
        onReceive();
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }
}
