/* Stands for the Pangle SDK's template widget DynamicBaseInternalScrollWidgetImp (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseInternalScrollWidgetImp):
 * a horizontal scrolling group. Its drawing and behaviour are not rebuilt: a placeholder container. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicBaseInternalScrollWidgetImp extends DynamicBaseWidgetImp {
    public DynamicBaseInternalScrollWidgetImp(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
    }
}
