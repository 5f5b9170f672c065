/* Stands for the Pangle SDK's template widget DynamicDislike (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicDislike):
 * the dislike button. Its drawing and behaviour are not rebuilt: a placeholder container. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicDislike extends DynamicBaseWidgetImp {
    public DynamicDislike(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
    }
}
