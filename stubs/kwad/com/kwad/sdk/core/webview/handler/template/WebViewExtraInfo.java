/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.webview.handler.template.WebViewExtraInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (WebViewRectParser).
 */
package com.kwad.sdk.core.webview.handler.template;

public class WebViewExtraInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public double x;
    public double y;
    public int width;
    public int height;
}
