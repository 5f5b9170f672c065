/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.WebStatusHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (WebStatusInfoJson).
 */
package com.kwad.components.core.webview.jshandler;

public class WebStatusHandler {

    public static class WebStatusInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int status;
    }
}
