/*
 * Answers every call from the page with a TachikomaParams whose type is the index fixed at
 * construction. The incoming payload is ignored.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaParams;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import strcodec.runtime.text.decode.core.StringDecoder;

public final class IndexJsHandler implements WebViewHandler {

    private int index;

    public IndexJsHandler(int index) {
        this.index = index;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 33);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void handleJsCall(String paramString, @NonNull WebViewCallback webViewCallback) {
        // A new object is built per call, so repeated calls each get their own reply carrying the
        // same index. The reply is sent synchronously on the thread that delivered the call.
        TachikomaParams tachikomaParams = new TachikomaParams();
        tachikomaParams.type = index;
        webViewCallback.onResult(tachikomaParams);
    }
}
