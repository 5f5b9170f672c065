/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.JsTaskHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (StatusJsonParser); and the result a playable page's
 * task hands to its listeners.
 */
package com.kwad.components.core.webview.jshandler;

public class JsTaskHandler {

    public static class JsResult2 extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int status;
        public String errorMsg;
    }

    /** What a playable page's task answers, sent on to the page's script. */
    public static class JsTaskResult extends com.kwad.sdk.core.response.json.BaseJsonModel {
    }

    public interface JsResultCallback {
        void onJsResult(JsTaskResult jsResult);
    }
}
