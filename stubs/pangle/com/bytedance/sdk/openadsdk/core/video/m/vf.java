// Stand-in for com.bytedance.sdk.openadsdk.core.video.m.vf, the Pangle SDK's video report helper (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): no video ad.
package com.bytedance.sdk.openadsdk.core.video.m;

public final class vf {
    private vf() {
    }

    public static boolean vf(com.bytedance.sdk.openadsdk.core.config.yr ad) {
        return false;
    }

    public static void vf(String tag, com.bytedance.sdk.openadsdk.core.config.yr ad, long value) {
    }
}
