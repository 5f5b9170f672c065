/*
 * Stands for the Kuaishou ad SDK's page handler registry (com.kwad.sdk.components.JsHandlerRegistry), an SDK internal
 * not in this tree: where a card page's handlers are registered (JsBridge is one).
 */
package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.bridge.WebViewHandler;

public interface JsHandlerRegistry {
    void registerHandler(WebViewHandler handler);
}
