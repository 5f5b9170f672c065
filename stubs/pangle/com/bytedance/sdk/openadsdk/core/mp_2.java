// Stand-in for com.bytedance.sdk.openadsdk.core.mp_2, com.bytedance.sdk.openadsdk.core.mp (here mp_2), the Pangle SDK's version and switches (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): the version code that the tree's SDK code names (7010), slot reporting off.
package com.bytedance.sdk.openadsdk.core;

public final class mp_2 {
    /** The SDK's version code. */
    public static int s = 7010;
    /** The SDK's version name. */
    public static String m = SdkVersion.VERSION;

    private mp_2() {
    }

    public static boolean x() {
        return false;
    }
}
