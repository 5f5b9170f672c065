/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.feed.monitor.FeedErrorInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (FeedErrorInfoParser).
 */
package com.kwad.components.ad.feed.monitor;

public class FeedErrorInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long materialType;
    public long width;
    public long feedType;
    public long errorType;
}
