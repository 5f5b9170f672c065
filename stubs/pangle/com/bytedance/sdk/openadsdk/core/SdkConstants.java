// Stand-in for the Pangle SDK's own missing internals: the SDK's version and build flags
// (written from their callers; this stand-in calls itself version 6.4.0.0, code 6400).
package com.bytedance.sdk.openadsdk.core;

public final class SdkConstants {
    public static final String SDK_VERSION = "6.4.0.0";
    public static final String versionName = SDK_VERSION;
    public static final String currentVersion = SDK_VERSION;
    public static final String minVersion = "5.4.0.0";
    public static final int sdkVersion = 6400;
    public static final int sdkVersionCode = sdkVersion;
    public static final int versionCode = sdkVersion;
    public static final int version = sdkVersion;
    public static final int pluginVersion = sdkVersion;
    public static final String sdkName = "open_news";
    public static final String CLIENT_TAG = "android";
    public static final String SDK_TYPE = "standin";
    public static final boolean debugEnabled = false;
    /** The app id the SDK was started with (set by TTAdSdk.init). */
    public static volatile String appId;

    private SdkConstants() {
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static String getPluginVersion() {
        return SDK_VERSION;
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    /** The SDK runs as a plugin loaded by the host; this stand-in is built in. */
    public static boolean isPluginEnabled() {
        return false;
    }

    public static boolean isPluginSupported() {
        return false;
    }

    public static boolean isCompatMode() {
        return false;
    }

    public static boolean isCompatPlayerEnabled() {
        return false;
    }

    public static boolean isPlayerTypeSupported() {
        return true;
    }

    public static boolean isRestricted() {
        return false;
    }

    public static boolean isSupported() {
        return true;
    }

    public static boolean isAvailable() {
        return true;
    }

    public static boolean isAdEnabled() {
        return true;
    }

    // the download plugin's name, which PluginBridge asks the plugin loader about: none
    public static final String DOWNLOAD_PLUGIN = "";
}
