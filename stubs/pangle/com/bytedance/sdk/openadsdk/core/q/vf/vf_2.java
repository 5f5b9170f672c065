// Stand-in for com.bytedance.sdk.openadsdk.core.q.vf.vf (under the name its caller uses, vf_2), the Pangle SDK's
// download state board (its missing internals); written from its caller, the UGen render host
// core.ugeno.render.vf: nothing is kept.
package com.bytedance.sdk.openadsdk.core.q.vf;

public final class vf_2 {
    private vf_2() {
    }

    public static void vf(String adKey, int state, int progress) {
    }
}
