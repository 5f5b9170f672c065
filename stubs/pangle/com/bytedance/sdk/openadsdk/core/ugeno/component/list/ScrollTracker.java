// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.component.list.ScrollTracker, the Pangle
// SDK's scroll tracker of its UGen list (its missing internals); written from its caller
// ListComponent: nothing tracked.
package com.bytedance.sdk.openadsdk.core.ugeno.component.list;

public class ScrollTracker {
}
