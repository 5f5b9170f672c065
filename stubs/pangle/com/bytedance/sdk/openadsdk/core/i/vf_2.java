// Stand-in for com.bytedance.sdk.openadsdk.core.i.vf (under the name its caller uses, vf_2), a Pangle SDK
// counter that a UGen ad's show resets (its missing internals); written from its caller, the UGen render host
// core.ugeno.render.vf: nothing counted.
package com.bytedance.sdk.openadsdk.core.i;

public final class vf_2 {
    private static final vf_2 INSTANCE = new vf_2();

    public static vf_2 vf() {
        return INSTANCE;
    }

    public void qv() {
    }
}
