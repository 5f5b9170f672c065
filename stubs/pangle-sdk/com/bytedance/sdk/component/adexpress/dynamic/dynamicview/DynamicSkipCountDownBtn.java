/* Stands for the Pangle SDK's template widget DynamicSkipCountDownBtn (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDownBtn):
 * the skip button. Its drawing and behaviour are not rebuilt: a placeholder container showing the element's text. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicSkipCountDownBtn extends DynamicBaseWidgetImp {
    public DynamicSkipCountDownBtn(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
        showText();
    }
}
