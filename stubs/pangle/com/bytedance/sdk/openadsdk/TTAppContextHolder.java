// Stand-in for the ad network's public API: the holder of the host app's context (written from its
// caller api.plugin.handler.PluginApiHandler); the SDK's context as the SDK's start set it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.SdkContext;

public final class TTAppContextHolder {
    private TTAppContextHolder() {
    }

    public static Context getContext() {
        return SdkContext.getContext();
    }
}
