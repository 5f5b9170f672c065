/* Stands for the Pangle SDK's template widget DynamicMutedView (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicMutedView):
 * the mute switch. Its drawing and behaviour are not rebuilt: a placeholder container. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicMutedView extends DynamicBaseWidgetImp {
    public DynamicMutedView(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
    }
}
