/* Stands for the Pangle SDK's template widget DynamicClose (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicClose):
 * the close button. Its drawing and behaviour are not rebuilt: a placeholder container. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicClose extends DynamicBaseWidgetImp {
    public DynamicClose(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
    }
}
