/* Stands for the Pangle SDK's template widget DynamicLeisureWidget (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLeisureWidget):
 * the leisure interaction. Its drawing and behaviour are not rebuilt: a placeholder container. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicLeisureWidget extends DynamicBaseWidgetImp {
    public DynamicLeisureWidget(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
    }
}
