/*
 * Builds one animator that moves a decoded property through five values, 0, pulse value, 0, pulse
 * value, 0. The view therefore pulses twice within one configured duration and finishes back at 0.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationParams;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

/**
 * desc   :  脉冲动画
 */
public class PulseAnimator extends BaseAnimation {
    public PulseAnimator(View view, AnimationParams config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // ObjectAnimator spreads multiple values at even fractions of the run, 0, 0.25, 0.5, 0.75
        // and 1. With a pulse value of 1.2, the peaks of 1.2 fall at fractions 0.25 and 0.75.
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat( view,   StringDecodeKt.decodeString(new byte[]{}, 84),   0.0f,  config.getPulseValue(),   0.0f,  config.getPulseValue(),   0.0f ).setDuration((int) (config.getDuration() * 1000));
         List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(scaleAnimator));
        return animators;
    }
}
