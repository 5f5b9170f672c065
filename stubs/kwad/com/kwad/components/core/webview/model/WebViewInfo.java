/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.model.WebViewInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (WebViewInfoConverter).
 */
package com.kwad.components.core.webview.model;

public class WebViewInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String url;
    public String title;
    public String params;
}
