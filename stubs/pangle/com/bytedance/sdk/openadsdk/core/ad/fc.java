// Stand-in for com.bytedance.sdk.openadsdk.core.ad.fc, the Pangle SDK's show hook (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): nothing to do.
package com.bytedance.sdk.openadsdk.core.ad;

public final class fc {
    private fc() {
    }

    public static void vf(com.bytedance.sdk.openadsdk.core.config.yr ad) {
    }
}
