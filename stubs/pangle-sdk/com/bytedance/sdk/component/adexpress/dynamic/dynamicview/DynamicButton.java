/* Stands for the Pangle SDK's template widget DynamicButton (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicButton):
 * the action button. Its drawing and behaviour are not rebuilt: a placeholder container showing the element's text. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicButton extends DynamicBaseWidgetImp {
    public DynamicButton(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
        showText();
    }
}
