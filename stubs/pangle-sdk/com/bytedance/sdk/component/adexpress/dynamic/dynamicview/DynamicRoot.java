/* Stands for the Pangle SDK's template widget DynamicRoot (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRoot):
 * the root element. Its drawing and behaviour are not rebuilt: a placeholder container. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicRoot extends DynamicBaseWidgetImp {
    public DynamicRoot(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
    }
}
