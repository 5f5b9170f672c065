/*
 * Forwards each page call to a TriggerListener's onTriggered and ignores the payload. Calls made
 * with no listener, or after onDestroy, do nothing.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import com.strcipher.runtime.text.StringCipher;

public final class TriggerJsHandler implements WebViewHandler {

    public interface TriggerListener {
        void onTriggered();
    }

    private TriggerListener listener;

    /**
     * Replaces any earlier listener, since only one is held at a time.
     */
    public final void setListener(TriggerListener triggerListener) {
        this.listener = triggerListener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringCipher.decodeString(new byte[]{}, 69);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String paramString, @NonNull WebViewCallback webViewCallback) {
        // No reply is sent through the callback in either case.
        if (listener != null) {
            listener.onTriggered();
        }
    }
}
