/* Stands for the Pangle SDK's template widget DynamicTimeOuter (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuter):
 * the count-down. Its drawing and behaviour are not rebuilt: a placeholder container. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicTimeOuter extends DynamicBaseWidgetImp {
    public DynamicTimeOuter(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
    }
}
