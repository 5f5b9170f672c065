/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.ContentDataHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ContentDataParser).
 */
package com.kwad.components.core.webview.jshandler;

public class ContentDataHandler {

    public static class Params extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String data;
    }
}
