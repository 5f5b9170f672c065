// Stand-in for com.bytedance.sdk.openadsdk.core.s.vf.m.vf, the Pangle SDK's click event tracker
// (its missing internals); written from its callers: nothing is sent.
package com.bytedance.sdk.openadsdk.core.s.vf.m;

import java.util.Map;

public class vf {
    /** Reports a click with its parameters for the given host. */
    public void vf(Map params, com.bytedance.sdk.openadsdk.core.viewcheck.m_2 host) {
    }

    /** The click's extra parameters, for the UGen render host core.ugeno.render.vf to add to. */
    public Map<String, Object> cy() {
        return new java.util.HashMap<>();
    }
}
