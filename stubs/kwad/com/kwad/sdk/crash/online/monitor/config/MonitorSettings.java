/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.crash.online.monitor.config.MonitorSettings (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (CrashMonitorParser).
 */
package com.kwad.sdk.crash.online.monitor.config;

public class MonitorSettings extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public com.kwad.sdk.crash.online.monitor.config.MonitorConfig config;
}
