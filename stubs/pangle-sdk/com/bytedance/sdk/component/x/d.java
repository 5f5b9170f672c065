// Stand-in for com.bytedance.sdk.component.x.d, the Pangle SDK image loader's loader instance (the SDK's missing internals);
// written from its maker's caller openadsdk.v.vf (the image loader's setup): nothing is loaded here.
package com.bytedance.sdk.component.x;

public interface d {
}
