/* Stands for the Pangle SDK's template widget DynamicTimeOuterSkip (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterSkip):
 * the skip count-down. Its drawing and behaviour are not rebuilt: a placeholder container. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicTimeOuterSkip extends DynamicBaseWidgetImp {
    public DynamicTimeOuterSkip(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
    }
}
