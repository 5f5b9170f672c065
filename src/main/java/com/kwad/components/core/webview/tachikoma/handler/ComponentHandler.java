/*
 * Answers a page request by passing the ViewStateInfo given at construction to onSuccess.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.ViewStateInfo;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import app.codec.strings.StringDecodeKt;

public final class ComponentHandler implements WebViewHandler {
    /**
     * May be null, and handle then returns without calling the callback, so the page gets no
     * answer.
     */
    private ViewStateInfo component;

    public ComponentHandler(ViewStateInfo viewStateInfo) {
        this.component = viewStateInfo;
    }

    @Override
    public final void handle(String str, @NonNull WebViewCallback webViewCallback) {
        // Read once into a local, so the null check and the reply both use the same value.
        ViewStateInfo viewStateInfo = this.component;
        if (viewStateInfo != null) {
            webViewCallback.onSuccess(viewStateInfo);
        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecodeKt.decode(new byte[]{}, 239);
    }
}
