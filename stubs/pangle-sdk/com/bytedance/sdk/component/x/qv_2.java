// Stand-in for com.bytedance.sdk.component.x.qv (under the name its caller imports, qv_2), the Pangle SDK image loader's network
// hook (the SDK's missing internals); written from its implementer openadsdk.v.vf: fetches a request.
package com.bytedance.sdk.component.x;

public interface qv_2 {
    com.bytedance.sdk.component.x.s.qv call(cy request);
}
