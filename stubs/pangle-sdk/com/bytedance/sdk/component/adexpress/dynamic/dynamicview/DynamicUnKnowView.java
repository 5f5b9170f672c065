/* Stands for the Pangle SDK's template widget DynamicUnKnowView (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicUnKnowView):
 * an element of a type it does not know. Its drawing and behaviour are not rebuilt: a placeholder container. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicUnKnowView extends DynamicBaseWidgetImp {
    public DynamicUnKnowView(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
    }
}
