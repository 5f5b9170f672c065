/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.commercial.model.WebViewLoadMsg (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (WebViewLoadMsgJsonParser).
 */
package com.kwad.sdk.commercial.model;

public class WebViewLoadMsg extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String url;
    public int state;
    public String interval;
    public String failReason;
    public String costTime;
}
