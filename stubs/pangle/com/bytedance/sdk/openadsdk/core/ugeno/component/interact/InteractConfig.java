// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractConfig, the
// settings of the Pangle SDK's interactive ad parts (its missing internals); written from its
// caller InteractComponent: none are read.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractConfig {
}
