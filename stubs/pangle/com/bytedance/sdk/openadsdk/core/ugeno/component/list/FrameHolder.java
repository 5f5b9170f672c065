// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.component.list.FrameHolder, the Pangle SDK's
// holder of the list's item frame (its missing internals); written from its caller ListComponent.
package com.bytedance.sdk.openadsdk.core.ugeno.component.list;

public class FrameHolder {
}
