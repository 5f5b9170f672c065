// Stand-in for com.bytedance.sdk.openadsdk.core.cy.m.vf, the Pangle SDK's own ad cache strategy
// interface (its missing internals); written from its implementers core.cy.m.cy/qv/s.
package com.bytedance.sdk.openadsdk.core.cy.m;

import com.bytedance.sdk.openadsdk.core.config.yr;

public interface vf {
    boolean vf(String slotId);

    void s(String slotId);

    void m(com.bytedance.sdk.openadsdk.kk.m.m.s slot, yr ad);

    void s(com.bytedance.sdk.openadsdk.kk.m.m.s slot, yr ad);

    void vf(com.bytedance.sdk.openadsdk.kk.m.m.s slot, yr ad, Object target, boolean bitmap);

    void vf(com.bytedance.sdk.openadsdk.kk.m.m.s slot, yr ad);

    yr vf(String slotId, long expires);

    void vf(String slotId, yr ad);
}
