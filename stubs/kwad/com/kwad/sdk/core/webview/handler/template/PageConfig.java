/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.webview.handler.template.PageConfig (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (WebViewDataParser).
 */
package com.kwad.sdk.core.webview.handler.template;

public class PageConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int code;
    public String message;
    public com.kwad.sdk.core.webview.handler.template.WebViewExtraInfo extraInfo;
}
