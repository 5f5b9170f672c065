/*
 * Stands for the Kuaishou ad SDK's JS-bridge handler (com.kwad.sdk.core.webview.bridge.WebViewHandler),
 * an SDK internal not in this tree: a page's call named getKey() is handed to handle(data, callback).
 * Handlers name their entry handle or handleJsCall; handle hands on to handleJsCall.
 */
package com.kwad.sdk.core.webview.bridge;

public interface WebViewHandler {
    String getKey();

    default void handle(String data, WebViewCallback callback) {
        handleJsCall(data, callback);
    }

    default void handleJsCall(String data, WebViewCallback callback) {
    }

    default void onDestroy() {
    }
}
