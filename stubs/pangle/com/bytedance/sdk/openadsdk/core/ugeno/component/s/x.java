// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.component.s.x, the Pangle SDK's UGen list widget kind
// (its missing internals) that the render host core.ugeno.render.vf checks a widget against; no widget is of it.
package com.bytedance.sdk.openadsdk.core.ugeno.component.s;

public interface x {
}
