/* Stands for the Pangle SDK's template widget DynamicStarView (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicStarView):
 * the rating stars. Its drawing and behaviour are not rebuilt: a placeholder container. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicStarView extends DynamicBaseWidgetImp {
    public DynamicStarView(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
    }
}
