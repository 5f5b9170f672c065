/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.feed.monitor.FeedPageInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (FeedPageInfoJsonParser, FeedPageInfoParser).
 */
package com.kwad.components.ad.feed.monitor;

public class FeedPageInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public int loadStatus;
    public int adNum;
    public int type;
    public long loadType;
    public long loadDataDuration;
    public long resourceLoadDuration;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public long convertDuration;
    public String extMsg;
    public String abParams;
    public int callbackType;
    public java.util.List<com.kwad.components.ad.feed.monitor.FeedPageInfo.MaterialInfo> materialInfoList;

    public static class MaterialInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int materialType;
        public String materialUrl;
        public long creativeId;
    }
}
