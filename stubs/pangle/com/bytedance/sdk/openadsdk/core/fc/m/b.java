// Stand-in for the Pangle SDK's own missing internals (obfuscated name), written from its caller, the reward end card
// controller core.v.vf.s.v:
// com.bytedance.sdk.openadsdk.core.fc.m.b, whether the ad's download goes through the page: no.
package com.bytedance.sdk.openadsdk.core.fc.m;

import com.bytedance.sdk.openadsdk.core.config.yr;

public final class b {
    private b() {
    }

    public static boolean vf(yr ad) {
        return false;
    }
}
