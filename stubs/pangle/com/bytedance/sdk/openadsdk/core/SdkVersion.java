// Stand-in for the Pangle SDK's own missing internals: the SDK's version facts (written from its callers:
// the stand-in service's version; the root path is the app's files folder).
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public final class SdkVersion {
    public static final String VERSION = "standin-1.0";

    private SdkVersion() {
    }

    public static String getVersion(Context context) {
        return VERSION;
    }

    public static String getVersionInfo() {
        return VERSION;
    }

    public static String getRootPath(Context context) {
        return context == null ? null : context.getFilesDir().getAbsolutePath();
    }

    // (for appdownload.AdDownloadBridge) the SDK version code and compat switch, as SdkConstants has them
    // (AdLandingRouter asks SdkConstants.sdkVersion/isCompatMode at the same step)
    public static final int versionCode = SdkConstants.sdkVersion;

    public static boolean isDisabled() {
        return SdkConstants.isCompatMode();
    }

    // the SDK's build flavor, which the download setup compares: none
    public static final String flavor = "";
    public static final String versionName = SdkConstants.versionName;
}
