/* Stands for the Pangle SDK's template widget DynamicLogoUnion (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLogoUnion):
 * the network logo. Its drawing and behaviour are not rebuilt: a placeholder container showing the element's text. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicLogoUnion extends DynamicBaseWidgetImp {
    public DynamicLogoUnion(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
        showText();
    }
}
