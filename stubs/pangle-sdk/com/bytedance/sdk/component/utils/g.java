// Stand-in for com.bytedance.sdk.component.utils.g, the Pangle SDK's network helper (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): no network kind.
package com.bytedance.sdk.component.utils;

public final class g {
    private g() {
    }

    public static String m(android.content.Context context) {
        return null;
    }
}
