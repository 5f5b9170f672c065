// Stand-in for the Pangle SDK's own missing internals: whether the SDK's ad type may run the host's
// plugin (written from its caller core.ad.PitayaPluginAdapter.isSupported); none is here.
package com.bytedance.sdk.openadsdk.core.adtype;

public final class AdTypeChecker {
    private AdTypeChecker() {
    }

    public static boolean isEligible(int adType) {
        return false;
    }
}
