/* Stands for the Pangle SDK's template widget DynamicImageFlipSlide (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageFlipSlide):
 * the image carousel. Its drawing and behaviour are not rebuilt: a placeholder container. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicImageFlipSlide extends DynamicBaseWidgetImp {
    public DynamicImageFlipSlide(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
    }
}
