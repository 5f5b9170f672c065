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
}
