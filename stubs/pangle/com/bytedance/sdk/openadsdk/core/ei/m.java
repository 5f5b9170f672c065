// Stand-in for com.bytedance.sdk.openadsdk.core.ei.m, the Pangle SDK's lookup of its own asset addresses (its
// missing internals); written from its caller, the UGen render host core.ugeno.render.vf: none.
package com.bytedance.sdk.openadsdk.core.ei;

public final class m {
    private m() {
    }

    public static String vf(String name) {
        return null;
    }
}
