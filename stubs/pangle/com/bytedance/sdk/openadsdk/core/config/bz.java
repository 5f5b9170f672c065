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
}
