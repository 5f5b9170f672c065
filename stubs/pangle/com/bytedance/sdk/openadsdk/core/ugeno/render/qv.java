// Stand-in for the Pangle SDK's own missing internals: one of the three hooks that the UGen render host
// core.ugeno.render.vf implements and hands its renderer; written from that implementer (no member called).
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public interface qv {
}
