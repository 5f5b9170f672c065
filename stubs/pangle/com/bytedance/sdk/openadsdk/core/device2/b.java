// Stand-in for com.bytedance.sdk.openadsdk.core.device2.b, the Pangle SDK's device helper (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): none.
package com.bytedance.sdk.openadsdk.core.device2;

public final class b {
    private b() {
    }

    public static String s() {
        return null;
    }
}
