/*
 * Stands for the Kuaishou ad SDK's device and host app info (com.kwad.sdk.utils.DeviceInfoUtils), an SDK
 * internal not in this tree: called members only, read from the SDK's context (the host app).
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.kwad.sdk.service.ServiceProvider;

public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    /** The host app's package name ("" before init). */
    public static String getHost() {
        Context context = ServiceProvider.getAppContext();
        return context == null ? "" : context.getPackageName();
    }

    /** The host app's version code (0 when unknown). */
    @SuppressWarnings("deprecation")
    public static int getVersionCode() {
        Context context = ServiceProvider.getAppContext();
        if (context == null) {
            return 0;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The kind of host app: the stand-in knows only Android apps. */
    public static String getAppType() {
        return "android";
    }

    /** The device's total memory in bytes (0 when unknown). */
    public static long getTotalMemory(Context context) {
        try {
            android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            return info.totalMem;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The device's performance level: the stand-in has no table of devices, so 0 (unknown). */
    public static int getDeviceLevel(Context context) {
        return 0;
    }

    public static String getRomInfo() {
        return android.os.Build.DISPLAY;
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String getLanguage() {
        return java.util.Locale.getDefault().getLanguage();
    }

    public static String getLocale() {
        return java.util.Locale.getDefault().toString();
    }

    public static int getScreenWidth(Context context) {
        return AppUtils2.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return AppUtils2.getScreenHeight(context);
    }

    /** The package names the package manager lists. */
    public static java.util.List<String> getInstalledPackageNames(Context context) {
        java.util.List<String> names = new java.util.ArrayList<>();
        if (context != null) {
            for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                names.add(info.packageName);
            }
        }
        return names;
    }

    /** The network the device is on (cell type not read: -1). */
    public static com.kwad.sdk.json.model.ConnectionInfo getConnectionInfo() {
        com.kwad.sdk.json.model.ConnectionInfo info = new com.kwad.sdk.json.model.ConnectionInfo();
        Context context = ServiceProvider.getAppContext();
        info.networkType = context == null ? -1 : NetworkUtils.getNetworkType(context);
        return info;
    }

    /** The player's level settings: none are served here. */
    public static com.kwad.sdk.json.model.PlayConfigInfo getPlayConfigInfo() {
        return null;
    }

    /** The build's fingerprint: it changes when the device's system does. */
    public static String getDeviceFingerprint() {
        return android.os.Build.FINGERPRINT;
    }
}
