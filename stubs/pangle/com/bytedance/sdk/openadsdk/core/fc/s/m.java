// Stand-in for com.bytedance.sdk.openadsdk.core.fc.s.m, the Pangle SDK's download manager of an ad (its missing
// internals); written from its caller, the UGen render host core.ugeno.render.vf.
package com.bytedance.sdk.openadsdk.core.fc.s;

public interface m {
    void vf(vf listener);
}
