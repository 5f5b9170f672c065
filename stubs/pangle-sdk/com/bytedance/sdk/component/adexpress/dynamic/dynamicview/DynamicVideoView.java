/* Stands for the Pangle SDK's template widget DynamicVideoView (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicVideoView):
 * the video (no player). Its drawing and behaviour are not rebuilt: a placeholder container. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicVideoView extends DynamicBaseWidgetImp {
    public DynamicVideoView(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
    }
}
