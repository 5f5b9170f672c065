// Stand-in for the Pangle SDK's own missing internals: device facts the SDK reports and lays out
// by (written from its callers; read from the device's configuration).
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.res.Configuration;

public final class DeviceInfo2 {
    private DeviceInfo2() {
    }

    /** "tv", "tablet" or "phone", from the UI mode and the smallest screen width. */
    public static String getDeviceType() {
        Context c = SdkContext.getContext();
        if (c == null) {
            return "phone";
        }
        Configuration conf = c.getResources().getConfiguration();
        if ((conf.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
            return "tv";
        }
        return conf.smallestScreenWidthDp >= 600 ? "tablet" : "phone";
    }

    // the settings cycle's device facts (written from its callers): what the build tells; no device
    // id, operator or user agent is read under this stand-in
    public static String getModel() { return android.os.Build.MODEL; }
    public static String getDeviceName() { return android.os.Build.DEVICE; }
    public static String getBrandProp() { return android.os.Build.BRAND; }
    public static String getBuildInfo() { return android.os.Build.DISPLAY; }
    public static String getModelInfo() { return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL; }
    public static String getSystemInfo() { return "Android " + android.os.Build.VERSION.RELEASE; }
    public static String getSysVersion() { return android.os.Build.VERSION.RELEASE; }
    public static String getVersion() { return android.os.Build.VERSION.RELEASE; }
    public static String getRomVersion() { return android.os.Build.VERSION.INCREMENTAL; }
    public static String getSysProp() { return android.os.Build.FINGERPRINT; }
    public static String getCpuInfo() { return android.os.Build.SUPPORTED_ABIS.length > 0 ? android.os.Build.SUPPORTED_ABIS[0] : ""; }
    public static String getDeviceProperty() { return android.os.Build.HARDWARE; }
    public static String getDeviceDetail() { return android.os.Build.PRODUCT; }
    public static long getBootTime() { return System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime(); }
    public static long getInstallTime() {
        Context c = SdkContext.getContext();
        try {
            return c == null ? 0L : c.getPackageManager().getPackageInfo(c.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0L;
        }
    }
    public static String getDeviceId() { return null; }
    public static String getIdentifier() { return ""; }
    public static String getOperator() { return null; }
    public static String getUserAgent() { return null; }
    public static boolean hasSystemFeature() { return false; }
    public static boolean isAllowedByUser(Context context) { return false; }
    /** Re-reads / writes back the device facts: nothing cached here. */
    // the device block of a request (config2.DeviceInfo): no ids, SIM or carrier facts are read
    public static String getIdentifier(com.bytedance.sdk.openadsdk.core.permission.PermissionList list) { return null; }
    public static String getImei(com.bytedance.sdk.openadsdk.core.permission.PermissionList list) { return null; }
    public static String getNetworkInfo(com.bytedance.sdk.openadsdk.core.permission.PermissionList list) { return null; }
    public static String getManufacturerName(com.bytedance.sdk.openadsdk.core.permission.PermissionList list) { return android.os.Build.MANUFACTURER; }
    public static String getSimInfo(com.bytedance.sdk.openadsdk.core.permission.PermissionList list) { return null; }
    public static String getOaid() { return null; }
    public static String getCarrierInfo() { return null; }
    public static String getNetworkStatus() { return null; }
    public static String getBrandModel() { return android.os.Build.BRAND + " " + android.os.Build.MODEL; }
    public static String getSerialNo() { return null; }
    public static String getUptime() { return String.valueOf(android.os.SystemClock.elapsedRealtime()); }
    public static String getUserAgentInfo() { return null; }
    public static String getAndroidVersionInfo() { return android.os.Build.VERSION.RELEASE; }
    public static void refresh() { }
    // the start's steps over the permitted facts (RemoteConfigManager): the stand-in reads none
    public static void prepare(com.bytedance.sdk.openadsdk.core.permission.PermissionList list) { }
    public static void collect(com.bytedance.sdk.openadsdk.core.permission.PermissionList list) { }
    public static void check(com.bytedance.sdk.openadsdk.core.permission.PermissionList list) { }
    public static void update(com.bytedance.sdk.openadsdk.core.permission.PermissionList list) { }
    public static void record(com.bytedance.sdk.openadsdk.core.permission.PermissionList list) { }
    public static void flush() { }

    // (for config.CrashReporter and core.settings.DeviceInfoReporter)
    /** The host app's version name. */
    public static String getAppVersion() {
        Context c = SdkContext.getContext();
        try {
            return c == null ? null : c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
    public static String getOsVersion() { return android.os.Build.VERSION.RELEASE; }
    /** The screen facts the settings request carries; none collected. */
    public static org.json.JSONObject getDisplayInfo() { return null; }
}
