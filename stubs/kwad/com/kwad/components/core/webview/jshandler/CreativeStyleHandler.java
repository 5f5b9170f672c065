/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.CreativeStyleHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (CreativeStyleJsonParser).
 */
package com.kwad.components.core.webview.jshandler;

public class CreativeStyleHandler {

    public static class CreativeStyleData extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public long creativeId;
        public int adStyle;
    }
}
