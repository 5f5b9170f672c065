// Stand-in for the Pangle SDK's own missing internals: whether a click's notice names the ad's app
// (written from its callers: when the ad names its app).
package com.bytedance.sdk.openadsdk.core.device2;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

public final class AdCountUtil {
    private AdCountUtil() {
    }

    public static boolean useAppName(AdModel2 ad) {
        return ad != null && ad.getMaterial() != null && !TextUtils.isEmpty(ad.getMaterial().getAppName());
    }
}
