/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.bridge.model.WebViewState (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (WebViewStateParser).
 */
package com.kwad.components.core.webview.bridge.model;

public class WebViewState extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public int progress;
}
