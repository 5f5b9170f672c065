/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.feed.monitor.FeedWebViewInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (FeedWebViewInfoJsonParser).
 */
package com.kwad.components.ad.feed.monitor;

public class FeedWebViewInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String event;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
