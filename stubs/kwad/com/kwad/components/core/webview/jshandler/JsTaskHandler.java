/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.JsTaskHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (StatusJsonParser).
 */
package com.kwad.components.core.webview.jshandler;

public class JsTaskHandler {

    public static class JsResult2 extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int status;
        public String errorMsg;
    }
}
