/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.BaseJsParams (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (JsHandlerResultParser, JsHandlerSerializer).
 */
package com.kwad.components.core.webview.jshandler;

public class BaseJsParams {

    public static class HandlerResult extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int errorCode;
        public int extraCode;
        public long extraValue;
        public boolean extraFlag;
    }

    public static class JsHandlerPayload extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String action;
        public String data;
        public String callback;
    }
}
