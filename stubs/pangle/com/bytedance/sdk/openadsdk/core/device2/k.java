// Stand-in for com.bytedance.sdk.openadsdk.core.device2.k, a Pangle SDK counter of UGen shows by kind (its
// missing internals); written from its caller, the UGen render host core.ugeno.render.vf: nothing counted.
package com.bytedance.sdk.openadsdk.core.device2;

public final class k {
    private k() {
    }

    public static void s(int kind) {
    }

    public static void vf(int kind) {
    }
}
