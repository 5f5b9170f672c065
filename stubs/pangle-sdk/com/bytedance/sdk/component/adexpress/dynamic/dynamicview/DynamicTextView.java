/* Stands for the Pangle SDK's template widget DynamicTextView (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTextView):
 * a text. Its drawing and behaviour are not rebuilt: a placeholder container showing the element's text. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicTextView extends DynamicBaseWidgetImp {
    public DynamicTextView(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
        showText();
    }
}
