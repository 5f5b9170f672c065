// Stand-in for com.bytedance.sdk.component.fc.vf.vf (here vf_2), the Pangle SDK's click result callback
// (its missing internals); written from its caller openadsdk.core.v.vf.vf.vf.cy.
package com.bytedance.sdk.component.fc.vf;

import java.util.Map;

public interface vf_2 {
    /** No step of the click chain took the click. */
    void s(Map<String, Object> params);
}
