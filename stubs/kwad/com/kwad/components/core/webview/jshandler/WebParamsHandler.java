/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.WebParamsHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (WebViewParamsConverter).
 */
package com.kwad.components.core.webview.jshandler;

public class WebParamsHandler {

    public static class AdWebParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public boolean enabled;
        public String text;
        public int value;
        public com.kwad.sdk.core.webview.handler.template.PageConfig pageConfig;
    }
}
