// Stand-in for com.bytedance.sdk.component.x.tt, the Pangle SDK image loader's step listener
// (the SDK's missing internals); written from its implementer openadsdk.v.m.
package com.bytedance.sdk.component.x;

public interface tt {
    /** A load step starts. */
    void vf(String method, v request);

    /** A load step ends. */
    void s(String method, v request);
}
