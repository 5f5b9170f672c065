/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.crash.online.monitor.config.MonitorSettings (an SDK internal not
 * in this tree): the monitor config that its parser CrashMonitorParser reads and writes.
 */
package com.kwad.sdk.crash.online.monitor.config;

public class MonitorSettings extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public MonitorConfig config;
}
