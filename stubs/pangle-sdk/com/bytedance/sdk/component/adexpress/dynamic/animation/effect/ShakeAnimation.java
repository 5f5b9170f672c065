/* Stands for a part of the Pangle SDK's dynamic template renderer (com.bytedance.sdk.component.adexpress.dynamic) that its carried model and animation classes call; written from those callers. */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationParams;

import java.util.ArrayList;
import java.util.List;

/** Shakes the view sideways. */
public class ShakeAnimation extends BaseAnimation {
    public ShakeAnimation(View view, AnimationParams config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        List<ObjectAnimator> list = new ArrayList<>();
        list.add(configure(ObjectAnimator.ofFloat(view, "translationX", 0f, -10f, 10f, -10f, 10f, 0f).setDuration((long) (config.getDuration() * 1000))));
        return list;
    }
}
