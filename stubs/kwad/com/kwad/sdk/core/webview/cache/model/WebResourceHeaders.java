/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.webview.cache.model.WebResourceHeaders (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (WebViewParamsSerializer).
 */
package com.kwad.sdk.core.webview.cache.model;

public class WebResourceHeaders extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String first;
    public String second;
    public String third;
    public String fourth;
}
