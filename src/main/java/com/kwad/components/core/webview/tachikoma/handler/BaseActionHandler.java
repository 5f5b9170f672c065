/*
 * Turns a page call into a no-argument hook. handle ignores both the payload and the callback and
 * calls handleAction, which subclasses override, and the page gets no reply from here.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import app.codec.strings.StringDecodeKt;

public class BaseActionHandler implements WebViewHandler {
    @Override
    public final void handle(String str, @NonNull WebViewCallback webViewCallback) {
        handleAction();
    }

    public void handleAction() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecodeKt.decode(new byte[]{}, 66);
    }
}
