/* Stands for the Pangle SDK's template widget DynamicLottie (com.bytedance.sdk.component.adexpress.dynamic.dynamicview
 * .DynamicLottie): a Lottie animation of the render request's Lottie data, shown in the real
 * com.airbnb.lottie.LottieAnimationView when the data is given. Written from factory.DynamicWidgetFactory. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.text.TextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicLottie extends DynamicBaseWidgetImp {
    public DynamicLottie(Context context, DynamicRootView rootView, LayoutNode node, String lottieJson) {
        super(context, rootView, node);
        if (!TextUtils.isEmpty(lottieJson)) {
            LottieAnimationView view = new LottieAnimationView(context);
            view.setAnimationFromJson(lottieJson, null);
            addView(view);
        }
    }
}
