/*
 * Turns every page call into a call to onReceive. onReceive does nothing unless a subclass
 * overrides it.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import com.strcipher.runtime.text.StringCipher;

public class NoopCallbackJsHandler implements WebViewHandler {

    private Listener listener;

    public interface Listener {
    }

    /**
     * Empty hook, run synchronously on the thread that delivered the JS call.
     */
    public void onReceive() {

    }

    @NonNull
    @Override
    public final String getKey() {
        return StringCipher.decodeString(new byte[]{}, 210);
    }

    @Override
    public final void handleJsCall(String paramString, @NonNull WebViewCallback webViewCallback) {
        // Neither the payload nor the callback is passed on, so an override learns only that a
        // call arrived.
        onReceive();
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }
}
