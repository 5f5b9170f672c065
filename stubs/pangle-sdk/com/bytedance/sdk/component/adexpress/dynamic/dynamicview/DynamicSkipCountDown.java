/* Stands for the Pangle SDK's template widget DynamicSkipCountDown (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDown):
 * the skip count-down text. Its drawing and behaviour are not rebuilt: a placeholder container. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicSkipCountDown extends DynamicBaseWidgetImp {
    public DynamicSkipCountDown(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
    }
}
