/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.JsMessageHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (JsMessageParser).
 */
package com.kwad.components.core.webview.jshandler;

public class JsMessageHandler {

    public static class MessageData extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String message;
    }
}
