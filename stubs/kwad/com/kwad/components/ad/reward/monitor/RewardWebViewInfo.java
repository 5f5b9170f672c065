/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.reward.monitor.RewardWebViewInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (RewardWebViewJsonParser).
 */
package com.kwad.components.ad.reward.monitor;

public class RewardWebViewInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String event;
    public int status;
    public String url;
    public String source;
    public String sceneId;
    public String pageType;
    public long durationMs;
    public int timeType;
}
