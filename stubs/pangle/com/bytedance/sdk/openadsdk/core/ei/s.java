// Stand-in for com.bytedance.sdk.openadsdk.core.ei.s, a Pangle SDK screen that hears a UGen click (its missing
// internals); written from its caller, the UGen render host core.ugeno.render.vf.
package com.bytedance.sdk.openadsdk.core.ei;

public interface s {
    void vf(int type);
}
