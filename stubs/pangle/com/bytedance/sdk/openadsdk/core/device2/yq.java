// Stand-in for com.bytedance.sdk.openadsdk.core.device2.yq, the Pangle SDK's device helper (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): none.
package com.bytedance.sdk.openadsdk.core.device2;

public final class yq {
    private yq() {
    }

    public static String d() {
        return null;
    }

    // (for core.fc.m.s.s) whether a playable page may open: no
    public static boolean q() {
        return false;
    }
}
