/*
 * Stands for the Kuaishou ad SDK's playable opening source (com.kwad.components.core.playable.PlayableSource),
 * an SDK internal not in this tree: what opened the playable page, the kinds its callers name.
 */
package com.kwad.components.core.playable;

public enum PlayableSource {
    PENDANT_CLICK_NOT_AUTO,
    PENDANT_CLICK_AUTO,
    PENDANT_AUTO,
    ACTIONBAR_CLICK;

    /** The listeners of the opened page's task results: no playable page loads here, so none is told. */
    public void addJsResultCallback(com.kwad.components.core.webview.jshandler.JsTaskHandler.JsResultCallback callback) {
    }

    public void removeJsResultCallback(com.kwad.components.core.webview.jshandler.JsTaskHandler.JsResultCallback callback) {
    }
}
