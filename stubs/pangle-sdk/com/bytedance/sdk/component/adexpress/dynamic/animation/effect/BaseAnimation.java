/* Stands for a part of the Pangle SDK's dynamic template renderer (com.bytedance.sdk.component.adexpress.dynamic) that its carried model and animation classes call; written from those callers. */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationParams;

import java.util.List;

/**
 * Base of the effect animators: the subclass makes its ObjectAnimators from the view and the params;
 * configure() applies the params' delay, repeat count, direction and timing function.
 */
public abstract class BaseAnimation {
    public View view;
    public AnimationParams config;
    public List<ObjectAnimator> animators;

    public BaseAnimation(View view, AnimationParams config) {
        this.view = view;
        this.config = config;
        this.animators = createAnimators();
    }

    public abstract List<ObjectAnimator> createAnimators();

    public List<ObjectAnimator> getAnimators() {
        return animators;
    }

    public void start() {
        if (animators != null) {
            for (ObjectAnimator a : animators) {
                a.start();
            }
        }
    }

    public void stop() {
        if (animators != null) {
            for (ObjectAnimator a : animators) {
                a.cancel();
            }
        }
    }

    public ObjectAnimator configure(ObjectAnimator animator) {
        animator.setStartDelay((long) (config.getDelay() * 1000));
        int count = config.getRepeatCount() > 0 ? config.getRepeatCount() : config.getIterationCount();
        animator.setRepeatCount(count > 0 ? count - 1 : ValueAnimator.INFINITE);
        String direction = config.getDirection();
        animator.setRepeatMode("alternate".equals(direction) || "alternate-reverse".equals(direction)
                ? ValueAnimator.REVERSE : ValueAnimator.RESTART);
        String timing = config.getTimingFunction();
        if ("ease-in-out".equals(timing)) {
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
        } else if ("ease-in".equals(timing)) {
            animator.setInterpolator(new AccelerateInterpolator());
        } else if ("ease-out".equals(timing)) {
            animator.setInterpolator(new DecelerateInterpolator());
        } else {
            animator.setInterpolator(new LinearInterpolator());
        }
        return animator;
    }
}
