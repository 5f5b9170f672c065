/* Stands for the Pangle SDK's template widget DynamicPrivacyView (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicPrivacyView):
 * the privacy link. Its drawing and behaviour are not rebuilt: a placeholder container showing the element's text. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicPrivacyView extends DynamicBaseWidgetImp {
    public DynamicPrivacyView(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
        showText();
    }
}
