/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.WebBridgeHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (WebBridgeParamsJsonParser).
 */
package com.kwad.components.core.webview.jshandler;

public class WebBridgeHandler {

    public static class WebBridgeParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int bridgeFlag;
    }
}
