/* Stands for the Pangle template renderer's interaction listener (com.bytedance.sdk.component.adexpress.dynamic
 * .interact.DynamicInteractListener): told when an interaction is over. Written from core.express.interact.ViewTracker. */
package com.bytedance.sdk.component.adexpress.dynamic.interact;

public interface DynamicInteractListener {
    void onFinish();
}
