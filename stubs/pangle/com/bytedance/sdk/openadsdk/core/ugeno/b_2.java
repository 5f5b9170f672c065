// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.b (under the name its caller imports, b_2), a Pangle SDK
// check of a UGen ad (its missing internals); written from its caller, the UGen render host core.ugeno.render.vf:
// no ad passes it.
package com.bytedance.sdk.openadsdk.core.ugeno;

import com.bytedance.sdk.openadsdk.core.config.yr;

public final class b_2 {
    private b_2() {
    }

    public static boolean x(yr ad) {
        return false;
    }
}
