/*
 * Keeps the callback from the latest JS call under this handler's key so native code can later
 * close the popup through dismiss, which answers that call with a null success result.
 */
package com.kwad.components.ad.webview.plugin;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.natives.codec.strings.NativeStringDecoder;

public final class ClosePopupHandler implements WebViewHandler {
    private WebViewCallback callback;

    @Override
    public final void handleJsCall(String str, @NonNull WebViewCallback webViewCallback) {
        this.callback = webViewCallback;
    }

    /**
     * Does nothing before the first JS call or after onDestroy, since the callback is null then.
     */
    public final void dismiss() {
        WebViewCallback webViewCallback = this.callback;
        if (webViewCallback != null) {
            webViewCallback.onSuccess(null);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 200);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }
}
