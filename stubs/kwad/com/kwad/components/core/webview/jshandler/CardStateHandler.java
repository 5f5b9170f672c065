/*
 * Stands for the Kuaishou ad SDK's page handler (com.kwad.components.core.webview.jshandler.CardStateHandler), an SDK
 * internal not in this tree: tells a card page that it is being hidden and is hidden (no script runs here to be told).
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.bridge.WebViewHandler;

public class CardStateHandler implements WebViewHandler {
    @Override
    public String getKey() {
        return "cardState";
    }

    public void notifyHiding() {
    }

    public void notifyHidden() {
    }
}
