// Stand-in for the Pangle SDK's own missing internals: the SDK's version as its parts report it
// (written from its callers; the version of SdkConstants).
package com.bytedance.sdk.openadsdk.core;

public final class SdkInfoManager {
    private static final SdkInfoManager INSTANCE = new SdkInfoManager();

    private SdkInfoManager() {
    }

    public static SdkInfoManager getInstance() {
        return INSTANCE;
    }

    public String getSdkVersion() {
        return SdkConstants.getSdkVersion();
    }

    // the settings cycle's reads (written from its callers): the stand-in's ad code and SDK info
    private volatile String adCode;

    public String getSdkVersionInfo() {
        return getSdkVersion();
    }

    public String getAdCode() {
        return adCode;
    }

    public String getSdkInfo() {
        return getSdkVersion();
    }

    /** Re-reads the SDK's facts after new settings: nothing cached to drop. */
    public void refresh() {
    }

    /** Reports a URL's answer: kept as the last report (no server behind this stand-in). */
    public static void report(String url, org.json.JSONObject json) {
        lastReport = url;
    }

    private static volatile String lastReport;

    /** (for core.device.DeviceInfoTask) the SDK's run status that goes with the plugin report; none (0). */
    public int getStatus() {
        return 0;
    }

    // (for config.CrashReporter and core.settings.DeviceInfoReporter) the ids the crash and
    // settings reports carry: the app key, user id and region as the SDK's store keeps them
    // (config2.SettingsStore), the SDK's version code, and the host app's info (none).
    public String getAppKey() {
        return com.bytedance.sdk.openadsdk.core.config2.SettingsStore.getInstance().getAppKey();
    }

    public String getUserId() {
        return com.bytedance.sdk.openadsdk.core.config2.SettingsStore.getInstance().getUserId();
    }

    public String getRegion() {
        return com.bytedance.sdk.openadsdk.core.config2.SettingsStore.getInstance().getRegion();
    }

    public int getVersionCode() {
        return SdkConstants.sdkVersionCode;
    }

    public org.json.JSONObject getAppInfo() {
        return null;
    }
}
