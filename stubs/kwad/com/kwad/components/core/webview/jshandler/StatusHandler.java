/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.StatusHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (StatusParser).
 */
package com.kwad.components.core.webview.jshandler;

public class StatusHandler {

    public static class StatusModel extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int status;
    }
}
