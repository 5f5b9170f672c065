/* Stands for the Pangle SDK dynamic renderer's load callback (com.bytedance.sdk.component.adexpress.dynamic.callback
 * .LoadCallback): the renderer's name for the loader's tree callback. Written from factory.DynamicRenderController. */
package com.bytedance.sdk.component.adexpress.dynamic.callback;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public interface LoadCallback extends LayoutTreeCallback {
    void onLoaded(LayoutNode root);

    @Override
    default void onLayoutTreeReady(LayoutNode root) {
        onLoaded(root);
    }
}
