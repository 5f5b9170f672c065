/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.WebViewParamsHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (WebViewParamsJsonParser3).
 */
package com.kwad.components.core.webview.jshandler;

public class WebViewParamsHandler {

    public static class WebViewParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String value;
    }
}
