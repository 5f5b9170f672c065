// Stand-in for com.bytedance.sdk.openadsdk.core.config.bz, the Pangle SDK's ad open-kind helper
// (its missing internals); written from its caller core.v.vf.vf.vf.uv (the click chain's
// deep-link step): no open kind, so the step takes no click.
package com.bytedance.sdk.openadsdk.core.config;

public final class bz {
    private bz() {
    }

    public static int x(yr ad) {
        return 0;
    }

    // (for core.fc.m.s.s) an ad's wait time, extra value, original style and template type: none
    public static int u(yr ad) {
        return 0;
    }

    public static Object s(yr ad) {
        return null;
    }

    public static int qv(yr ad) {
        return 0;
    }

    public static int cy(yr ad) {
        return 0;
    }
}
