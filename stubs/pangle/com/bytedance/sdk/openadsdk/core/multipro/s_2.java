// Stand-in for com.bytedance.sdk.openadsdk.core.multipro.s_2, com.bytedance.sdk.openadsdk.core.multipro.s (here s_2), the Pangle SDK's process helper (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): none.
package com.bytedance.sdk.openadsdk.core.multipro;

public final class s_2 {
    private s_2() {
    }

    public static String m() {
        return null;
    }
}
