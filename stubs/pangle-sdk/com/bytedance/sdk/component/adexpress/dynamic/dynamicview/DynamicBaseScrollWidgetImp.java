/* Stands for the Pangle SDK's template widget DynamicBaseScrollWidgetImp (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseScrollWidgetImp):
 * a scrolling group. Its drawing and behaviour are not rebuilt: a placeholder container. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicBaseScrollWidgetImp extends DynamicBaseWidgetImp {
    public DynamicBaseScrollWidgetImp(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
    }
}
