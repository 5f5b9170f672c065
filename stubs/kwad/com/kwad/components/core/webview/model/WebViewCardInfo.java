/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.model.WebViewCardInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (WebViewCardConverter).
 */
package com.kwad.components.core.webview.model;

public class WebViewCardInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String cardId;
    public String cardName;
    public int cardStyle;
    public String cardUrl;
}
