// Stand-in for com.bytedance.sdk.openadsdk.core.bz.bz, the Pangle SDK's click info helper (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): none.
package com.bytedance.sdk.openadsdk.core.bz;

public final class bz {
    private bz() {
    }

    public static String m(com.bytedance.sdk.openadsdk.core.config.yr ad) {
        return null;
    }
}
