/*
 * Part of the Kuaishou ad SDK stand-in: the ConfigService that KsAdSDK.init puts in ServiceProvider.
 * The remote config is on; its JSON is the text last handed to setConfigJson (none at first:
 * the stand-in fetches no config from any server).
 */
package com.kwad.sdk.service;

import com.kwad.sdk.service.api.ConfigService;

public class StandInConfigService implements ConfigService {
    private volatile String configJson;

    @Override
    public boolean isConfigEnabled() {
        return true;
    }

    @Override
    public String getConfigJson() {
        return configJson;
    }

    /** No extra intent flags for any scheme. */
    @Override
    public int getIntentFlagsForScheme(String scheme) {
        return 0;
    }

    /** Ad browsing is on: the stand-in has no config that turns it off. */
    @Override
    public boolean isAdBrowseDisabled() {
        return false;
    }

    /** No direct server IPs: the stand-in fetches no IP list. */
    @Override
    public boolean isIpDirectEnabled() {
        return false;
    }

    @Override
    public boolean isOtherIpScanEnabled() {
        return false;
    }

    /** 200 ms, the SDK's own fallback when no config service is there. */
    @Override
    public int getMaxLatency() {
        return 200;
    }

    /** No packages named: the stand-in has no remote config. */
    @Override
    public java.util.List<String> getPackageNameList() {
        return java.util.Collections.emptyList();
    }

    public void setConfigJson(String json) {
        configJson = json;
    }
}
