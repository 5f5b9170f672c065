// Stand-in for com.bytedance.sdk.openadsdk.core.device2.bz, an ad-kind check of the Pangle SDK under its
// obfuscated name (its missing internals); written from its caller, the reward ad cache
// core.component.reward.vf.vf.s, which keeps a cached ad of that kind without a video: no ad is of it.
package com.bytedance.sdk.openadsdk.core.device2;

import com.bytedance.sdk.openadsdk.core.config.yr;

public final class bz {
    private bz() {
    }

    public static boolean m(yr ad) {
        return false;
    }


    // the ad's share in percent that the UGen host core.ugeno.m.m reports: none
    public static int cy(yr ad) {
        return 0;
    }
}
