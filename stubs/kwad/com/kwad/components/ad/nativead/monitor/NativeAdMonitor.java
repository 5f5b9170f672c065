/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.nativead.monitor.NativeAdMonitor (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (NativeReportMsgParser).
 */
package com.kwad.components.ad.nativead.monitor;

public class NativeAdMonitor {

    public static class NativeReportMsg extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int state;
        public String containerType;
        public String containerName;
    }
}
