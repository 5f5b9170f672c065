/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (SplashWebMonitorInfoJsonParser).
 */
package com.kwad.components.ad.splashscreen.monitor;

public class SplashWebMonitorInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String event;
    public int status;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
