/* Stands for the Pangle SDK's releasable template view (com.bytedance.sdk.component.adexpress.dynamic.dynamicview
 * .ReleasableView): frees what it holds when the render is released. Written from factory.DynamicRenderController. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public interface ReleasableView {
    void release();
}
