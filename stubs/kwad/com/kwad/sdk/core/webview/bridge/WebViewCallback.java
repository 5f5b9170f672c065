/*
 * Stands for the Kuaishou ad SDK's JS-bridge answer (com.kwad.sdk.core.webview.bridge.WebViewCallback),
 * an SDK internal not in this tree: how a bridge handler answers a page's call.
 */
package com.kwad.sdk.core.webview.bridge;

import com.kwad.sdk.core.JsonModel;

public interface WebViewCallback {
    void onSuccess(JsonModel data);

    void onError(int code, String msg);

    default void onResult(JsonModel data) {
        onSuccess(data);
    }
}
