/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.CreativeIdHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (CreativeIdParser).
 */
package com.kwad.components.core.webview.jshandler;

public class CreativeIdHandler {

    public static class CreativeParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public long creativeId;
    }
}
