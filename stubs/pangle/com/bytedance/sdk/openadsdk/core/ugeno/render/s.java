// Stand-in for the Pangle SDK's own missing internals: the event listener that the UGen render host
// core.ugeno.render.vf hands its renderer; written from that caller (no member called).
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public interface s {
}
