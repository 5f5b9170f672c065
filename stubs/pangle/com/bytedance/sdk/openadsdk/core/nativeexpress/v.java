// Stand-in for com.bytedance.sdk.openadsdk.core.nativeexpress.v, the Pangle SDK's ad kind lookup (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): none.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public final class v {
    private v() {
    }

    public static int vf(String tag) {
        return 0;
    }
}
