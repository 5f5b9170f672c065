/*
 * Scales a view along both axes with two animators built from the configured scale values. The
 * constructor turns off child and padding clipping on the parent and on up to two further
 * DynamicBaseWidget ancestors, so the scaled view can draw outside its box. createAnimators
 * chooses the direction, tags the view with the config's scale tag, and returns the X animator
 * followed by the Y animator, each after configure.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationParams;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ScaleAnimator extends BaseAnimation {
    /**
     * Each ancestor is cast to ViewGroup before any instanceof test, so the parent must be a
     * ViewGroup or null. The walk stops at the first higher ancestor that is missing or is not a
     * DynamicBaseWidget.
     */
    public ScaleAnimator(View view, AnimationParams config) {
        super(view, config);

        ViewGroup parent1 = (ViewGroup) view.getParent();
        if (parent1 != null) {
            parent1.setClipChildren(false);
            parent1.setClipToPadding(false);

            ViewGroup parent2 = (ViewGroup) parent1.getParent();
            if (parent2 != null && parent2 instanceof DynamicBaseWidget) {
                parent2.setClipChildren(false);
                parent2.setClipToPadding(false);

                ViewGroup parent3 = (ViewGroup) parent2.getParent();
                if (parent3 != null && parent3 instanceof DynamicBaseWidget) {
                    parent3.setClipChildren(false);
                    parent3.setClipToPadding(false);
                }
            }
        }
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        float startX;
        float startY;

        float endX;
        float endY;

        // By default the run goes from the configured scale to 1. For example, 0.5 to 1 grows the
        // view to full size.
        startX = (float) config.getScaleX();
        startY = (float) config.getScaleY();
        endX = 1.0f;
        endY = 1.0f;

        String direction = config.getDirection();
        // Unless the direction equals one of two decoded keys, the ends are swapped so the view
        // goes from 1 to the configured scale. A null direction also takes the swapped path,
        // because equals on a key returns false for null.
        if (!NativeStringDecoder.decodeString(new byte[]{}, 205).equals(direction)
                && !NativeStringDecoder.decodeString(new byte[]{}, 209).equals(direction)) {// 从1变化到配置的缩放值
            endX = startX;
            endY = startY;
            startX = 1.0f;
            startY = 1.0f;
        }

        // Stores the scale tag under a fixed tag key before the animators are created.
        view.setTag(2097610710, config.getScaleTag());

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(
                        view,
                        NativeStringDecoder.decodeString(new byte[]{}, 81),
                        startX, endX
                )
                .setDuration((int) (config.getDuration() * 1000));

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(
                        view,
                        NativeStringDecoder.decodeString(new byte[]{}, 4),
                        startY, endY
                )
                .setDuration((int) (config.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();

        // scaleXAnimator is at index 0 and scaleYAnimator at index 1.
        animators.add(configure(scaleXAnimator));
        animators.add(configure(scaleYAnimator));

        return animators;
    }
}
