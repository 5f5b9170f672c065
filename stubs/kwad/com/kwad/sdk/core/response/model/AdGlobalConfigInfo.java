/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.response.model.AdGlobalConfigInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdGlobalConfigInfoJsonParser, CycleAggregationParser, NeoScanAggregationSceneInfoParser).
 */
package com.kwad.sdk.core.response.model;

public class AdGlobalConfigInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int neoPageType;
    public com.kwad.sdk.core.response.model.AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo;
    public com.kwad.sdk.core.response.model.AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo;
    public boolean uaidEnable;
    public com.kwad.sdk.core.response.model.AdVideoPreCacheConfig adVideoPreCacheConfig;

    public static class CycleAggregationInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public boolean cycleAggregationSwitch;
        public int cycleAggregationInterval;
    }

    public static class NeoScanAggregationSceneInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public boolean neoCountDownNeedSwipeTrigger;
        public int neoCountDownTime;
        public boolean noActionStopCountDown;
        public int noActionTime;
        public boolean guidSwipezShowMore;
        public boolean mute;
    }
}
