// Stand-in for com.bytedance.sdk.openadsdk.core.tt (here tt_2), the Pangle SDK's tracking settings
// (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its
// obfuscated name): no tracking server.
package com.bytedance.sdk.openadsdk.core;

public final class tt_2 {
    private tt_2() {
    }

    /** The tracking server's URL: none. */
    public static String m() {
        return null;
    }
}
