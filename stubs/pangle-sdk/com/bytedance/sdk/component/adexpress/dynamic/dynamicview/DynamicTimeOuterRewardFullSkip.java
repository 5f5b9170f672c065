/* Stands for the Pangle SDK's template widget DynamicTimeOuterRewardFullSkip (com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterRewardFullSkip):
 * the reward video skip count-down. Its drawing and behaviour are not rebuilt: a placeholder container. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicTimeOuterRewardFullSkip extends DynamicBaseWidgetImp {
    public DynamicTimeOuterRewardFullSkip(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
    }
}
