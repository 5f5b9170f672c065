// Stand-in for com.bytedance.sdk.openadsdk.q.s, the Pangle SDK's show hook (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): nothing to do.
package com.bytedance.sdk.openadsdk.q;

public final class s {
    private s() {
    }

    public static void m() {
    }
}
