/* Stands for the Pangle SDK's template widget DynamicDislikeFeedBack (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicDislikeFeedBack):
 * the dislike feedback. Its drawing and behaviour are not rebuilt: a placeholder container. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicDislikeFeedBack extends DynamicBaseWidgetImp {
    public DynamicDislikeFeedBack(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
    }
}
