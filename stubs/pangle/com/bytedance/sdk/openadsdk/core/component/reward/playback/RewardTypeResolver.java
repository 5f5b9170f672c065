// Stand-in for the Pangle SDK's own missing internals: the reward type of an ad material, which
// decides the slot switch SdkSettings reads (written from its caller: 4 is the locked kind; the
// stand-in's materials carry no reward type, so 0).
package com.bytedance.sdk.openadsdk.core.component.reward.playback;

import com.bytedance.sdk.openadsdk.core.config.AdMaterial;

public final class RewardTypeResolver {
    private RewardTypeResolver() {
    }

    public static int resolve(AdMaterial material) {
        return 0;
    }
}
