// Stand-in for com.bytedance.sdk.openadsdk.core.config.l, an ad's material helper in the Pangle SDK (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name).
package com.bytedance.sdk.openadsdk.core.config;

public final class l {
    private l() {
    }

    public static int s(yr ad) {
        return 0;
    }

    /** (for core.live.vf.x) whether the ad may open a live room: no. */
    public static boolean vf(yr ad) {
        return false;
    }
}
