/* Stands for the Pangle SDK dynamic renderer's event listener (com.bytedance.sdk.component.adexpress.dynamic.callback
 * .DynamicEventListener) that the root view reports widget events to. Written from factory.DynamicRenderController. */
package com.bytedance.sdk.component.adexpress.dynamic.callback;

public interface DynamicEventListener {
    void onDynamicEvent(int type, String detail);
}
