// Stand-in for the Pangle SDK's own missing internals: the ad material checks that the reward
// screen's top bar asks (RewardTopController): the stand-in's ads are no browser-mix ads.
package com.bytedance.sdk.openadsdk.core.config;

public final class AdMaterialUtils {
    private AdMaterialUtils() {
    }

    public static boolean isBrowserMix(AdModel material) {
        return false;
    }
}
