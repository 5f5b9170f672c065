/* Stands for the Pangle SDK's template widget DynamicSplitLineView (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSplitLineView):
 * a split line. Its drawing and behaviour are not rebuilt: a placeholder container. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicSplitLineView extends DynamicBaseWidgetImp {
    public DynamicSplitLineView(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
    }
}
