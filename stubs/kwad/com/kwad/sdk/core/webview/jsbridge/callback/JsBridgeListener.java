/*
 * Stands for the Kuaishou ad SDK's card page bridge listener (com.kwad.sdk.core.webview.jsbridge.callback.JsBridgeListener),
 * an SDK internal not in this tree: told when a card's page has its script bridge, with the page's template.
 */
package com.kwad.sdk.core.webview.jsbridge.callback;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.webview.handler.template.TemplateInfo;

public interface JsBridgeListener {
    void onJsBridgeAttach(@Nullable TemplateInfo templateInfo);
}
