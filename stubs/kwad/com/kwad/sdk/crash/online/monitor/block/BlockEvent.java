/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.crash.online.monitor.block.BlockEvent (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (BlockEventInfoJsonParser, BlockEventParser).
 */
package com.kwad.sdk.crash.online.monitor.block;

public class BlockEvent extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long blockDuration;
    public long blockTimeThreshold;
    public long blockLoopInterval;
    public long calcBlockOverhead;
    public String currentActivity;
    public String processName;
    public java.util.List<com.kwad.sdk.crash.online.monitor.block.BlockEvent.BlockEventInfo> stackTraceSample;

    public static class BlockEventInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public long timestamp;
        public int repeatCount;
        public boolean isBlocked;
        public String stackTrace;
        public long duration;
    }
}
