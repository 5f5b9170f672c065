// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.component.list.ListItem, one item of the
// Pangle SDK's UGen list (its missing internals); written from its caller ListComponent.
package com.bytedance.sdk.openadsdk.core.ugeno.component.list;

public class ListItem {
}
