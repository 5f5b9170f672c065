/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.JsTaskHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (StatusJsonParser); and the result a playable page's
 * task hands to its listeners; as a handler on a web page's bridge it keeps the page's url and the listener of
 * the page's task results (the stand-in runs no task).
 */
package com.kwad.components.core.webview.jshandler;

public class JsTaskHandler implements com.kwad.sdk.core.webview.bridge.WebViewHandler {
    private final JsResultCallback callback;
    private final String url;

    public JsTaskHandler(JsResultCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public String getKey() {
        return "JsTaskHandler";
    }

    public static class JsResult2 extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int status;
        public String errorMsg;
    }

    /** What a playable page's task answers, sent on to the page's script. */
    public static class JsTaskResult extends com.kwad.sdk.core.response.json.BaseJsonModel {
        /** 1 when the task succeeded. */
        public int status;

        public boolean isSuccess() {
            return status == 1;
        }
    }

    /** A playable page's result as the play-end parts take it (the same answer as JsTaskResult). */
    public static class JsResult extends JsTaskResult {
    }

    /** Told a playable page's task results, in the form its listener takes. */
    public interface JsResultCallback {
        default void onJsResult(JsTaskResult jsResult) {
        }

        default void onJsCallback(JsResult jsResult) {
        }
    }
}
