// Stand-in for the Pangle SDK's own missing internals: the app's privacy/collection config as the
// SDK's device-info, token and report code ask it (GlobalConfig.getAppConfig(); one class for the
// name the callers import under settings.model.{app,config,data} and plugin.api.model). Written
// from its callers: from the app's TTAdConfig (debug); every collection permission answers "not
// allowed" and no custom device id or user agent is set.
package com.bytedance.sdk.openadsdk.settings.model.app;

import com.bytedance.sdk.openadsdk.TTAdConfig;

public class AppConfigInfo {
    private final boolean debug;

    private AppConfigInfo(boolean debug) {
        this.debug = debug;
    }

    public static AppConfigInfo fromConfig(TTAdConfig config) {
        return config == null ? null : new AppConfigInfo(config.isDebug());
    }

    public String getDeviceId() { return null; }
    public String getUserAgent() { return null; }
    public boolean canCollectCellInfo() { return false; }
    public boolean canCollectSignal() { return false; }
    public boolean canCollectWifiSignal() { return false; }
    public boolean isAgentEnabled() { return false; }
    public boolean isAllowed() { return false; }
    public boolean isAsyncEnabled() { return false; }
    public boolean isDebug() { return debug; }
    public static boolean isEnabled() { return false; }
    public boolean isIoEnabled() { return false; }
    public boolean isLimitSdkDataWifi() { return false; }
    public boolean isLogEnabled() { return false; }
    public boolean isSecure() { return false; }
    public boolean isSupported() { return false; }
    public boolean isValid() { return true; }

    // (for core.device2.LocationHelper) the location: not to be read, and none given by the host.
    public boolean canUseLocation() { return false; }
    public com.bytedance.sdk.openadsdk.api.custom.model.LocationInfo getLocationInfo() { return null; }
}
