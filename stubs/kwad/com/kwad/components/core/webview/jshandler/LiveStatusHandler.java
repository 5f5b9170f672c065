/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.LiveStatusHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (LiveStatusParser).
 */
package com.kwad.components.core.webview.jshandler;

public class LiveStatusHandler {

    public static class Params extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int showLiveStatus;
        public int showLiveStyle;
    }
}
