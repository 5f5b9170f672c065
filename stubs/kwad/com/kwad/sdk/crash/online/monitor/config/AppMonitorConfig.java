/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.crash.online.monitor.config.AppMonitorConfig (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (MonitorInfoParser).
 */
package com.kwad.sdk.crash.online.monitor.config;

public class AppMonitorConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String appId;
    public String appName;
    public String appVersion;
    public String packageName;
    public String sdkVersion;
    public String deviceId;
    public String channel;
}
