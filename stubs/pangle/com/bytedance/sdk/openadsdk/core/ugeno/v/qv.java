// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.v.qv, a kind of UGen render host of the Pangle SDK (its
// missing internals) that the host core.ugeno.render.vf checks itself against; no file is of it.
package com.bytedance.sdk.openadsdk.core.ugeno.v;

public interface qv {
}
