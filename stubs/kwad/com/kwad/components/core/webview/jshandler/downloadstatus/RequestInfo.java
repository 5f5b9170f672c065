/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.downloadstatus.RequestInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (RequestInfoParser).
 */
package com.kwad.components.core.webview.jshandler.downloadstatus;

public class RequestInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String value;
}
