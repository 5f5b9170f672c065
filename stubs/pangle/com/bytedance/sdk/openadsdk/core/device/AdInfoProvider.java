// Stand-in for the Pangle SDK's own missing internals: the source of the device's ad-tracking info
// (EnvironmentReporter.getAdInfo asks it when the settings allow). The stand-in has no such source:
// it answers null, and the caller falls back to its own.
package com.bytedance.sdk.openadsdk.core.device;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.config.AdEventData;

public class AdInfoProvider {
    private static volatile AdInfoProvider instance;

    public static AdInfoProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (AdInfoProvider.class) {
                if (instance == null) {
                    instance = new AdInfoProvider();
                }
            }
        }
        return instance;
    }

    public AdEventData getAdInfo() {
        return null;
    }
}
