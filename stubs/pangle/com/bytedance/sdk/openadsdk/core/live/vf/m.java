// Stand-in for com.bytedance.sdk.openadsdk.core.live.vf.m, the Pangle SDK's live-room open result
// listener (its missing internals); written from its caller core.v.vf.vf.vf.cy.
package com.bytedance.sdk.openadsdk.core.live.vf;

public interface m {
    void vf(int result);
}
