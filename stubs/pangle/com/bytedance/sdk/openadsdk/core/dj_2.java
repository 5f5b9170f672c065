// Stand-in for com.bytedance.sdk.openadsdk.core.dj_2, com.bytedance.sdk.openadsdk.core.dj (here dj_2), the Pangle SDK's show hook (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): nothing to do.
package com.bytedance.sdk.openadsdk.core;

public final class dj_2 {
    private dj_2() {
    }

    public static void s() {
    }
}
