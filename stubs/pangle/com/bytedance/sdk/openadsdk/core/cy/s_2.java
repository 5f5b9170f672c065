// Stand-in for com.bytedance.sdk.openadsdk.core.cy.s (here s_2), the Pangle SDK's per-slot ad
// counter (the SDK's missing internals); written from its caller core.cy.m.qv: nothing is kept.
package com.bytedance.sdk.openadsdk.core.cy;

public class s_2 {
    private static final s_2 NONE = new s_2();

    public static s_2 vf(String slotId, int size) {
        return NONE;
    }

    public void s(int size) {
    }
}
