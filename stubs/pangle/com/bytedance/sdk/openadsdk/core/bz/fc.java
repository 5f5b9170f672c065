// Stand-in for com.bytedance.sdk.openadsdk.core.bz.fc, the Pangle SDK's click event data (its missing
// internals); written from its caller, the UGen render host core.ugeno.render.vf: empty.
package com.bytedance.sdk.openadsdk.core.bz;

public class fc {
}
