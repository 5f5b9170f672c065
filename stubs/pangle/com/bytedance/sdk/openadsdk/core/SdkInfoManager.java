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

    /** (pangle3, for core.device.DeviceInfoTask) the SDK's run status that goes with the plugin report; none (0). */
    public int getStatus() {
        return 0;
    }
}
