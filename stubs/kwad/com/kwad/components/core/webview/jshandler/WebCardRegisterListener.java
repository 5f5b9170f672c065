/*
 * Stands for the Kuaishou ad SDK's card register listener (com.kwad.components.core.webview.jshandler.WebCardRegisterListener),
 * an SDK internal not in this tree: told when a card page registers for the data of a key.
 */
package com.kwad.components.core.webview.jshandler;

public interface WebCardRegisterListener {
    void onRegister(WebCardRegisterHandler handler, String key);
}
