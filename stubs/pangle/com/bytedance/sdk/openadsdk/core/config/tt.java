// Stand-in for com.bytedance.sdk.openadsdk.core.config.tt, a Pangle SDK value of an ad that a UGen list item
// carries (its missing internals); written from its caller, the UGen render host core.ugeno.render.vf: none.
package com.bytedance.sdk.openadsdk.core.config;

public final class tt {
    private tt() {
    }

    public static Object d(yr ad) {
        return null;
    }
}
