/*
 * Stands for the Kuaishou ad SDK's base of the bridge handlers that answer a page's call at once
 * (com.kwad.components.core.webview.jshandler.BaseJsHandler), an SDK internal not in this tree:
 * the call named getKey() with its data gives handle(data)'s text back to the page.
 */
package com.kwad.components.core.webview.jshandler;

public abstract class BaseJsHandler {
    public abstract String getKey();

    public abstract String handle(String data);
}
