/* Stands for a part of the Pangle SDK's dynamic template renderer (com.bytedance.sdk.component.adexpress.dynamic) that its carried model and animation classes call; written from those callers. */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationParams;

import java.util.ArrayList;
import java.util.List;

/** Fades the view between the params' opacity (percent) and full. */
public class AlphaAnimation2 extends BaseAnimation {
    public AlphaAnimation2(View view, AnimationParams config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        List<ObjectAnimator> list = new ArrayList<>();
        list.add(configure(ObjectAnimator.ofFloat(view, "alpha", config.getOpacity() / 100f, 1f).setDuration((long) (config.getDuration() * 1000))));
        return list;
    }
}
