// Stand-in for com.bytedance.sdk.component.utils.bz, the Pangle SDK's device state helper (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): no state.
package com.bytedance.sdk.component.utils;

public class bz {
    private static final bz NONE = new bz();

    public static bz vf(android.content.Context context) {
        return NONE;
    }

    public String vf() {
        return null;
    }
}
