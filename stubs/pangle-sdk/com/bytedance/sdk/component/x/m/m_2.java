// Stand-in for com.bytedance.sdk.component.x.m.m (here m_2), the Pangle SDK image loader's request
// that can carry a failure (the SDK's missing internals); written from its caller openadsdk.v.m.
package com.bytedance.sdk.component.x.m;

import com.bytedance.sdk.component.x.v;

public interface m_2 extends v {
    /** The request's failure, if any. */
    vf_2 u();
}
