/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.state.WebBiInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (WebBiInfoJsonConverter).
 */
package com.kwad.components.core.webview.jshandler.state;

public class WebBiInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int state;
}
