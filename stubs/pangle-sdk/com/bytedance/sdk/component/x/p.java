// Stand-in for com.bytedance.sdk.component.x.p, the Pangle SDK image loader's configuration (the SDK's missing internals);
// written from its caller openadsdk.v.vf, which builds it.
package com.bytedance.sdk.component.x;

public interface p {
}
