// Stand-in for com.bytedance.sdk.openadsdk.core.fc.vf_2, com.bytedance.sdk.openadsdk.core.fc.vf (here vf_2), the Pangle SDK's download show hook (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): nothing to do.
package com.bytedance.sdk.openadsdk.core.fc;

public final class vf_2 {
    private vf_2() {
    }

    public static void vf(com.bytedance.sdk.openadsdk.core.config.yr ad) {
    }
}
