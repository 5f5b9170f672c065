/*
 * Animates a decoded property of the view from 0 to 1 over the configured duration. Before that,
 * it turns off child clipping on three ancestor levels and stores the config's clip tag on the
 * view, then returns the single animator after configure.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationParams;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示渐显动画
 */
public class ClipFadeAnimator extends BaseAnimation {
    public ClipFadeAnimator(View view, AnimationParams config) {
        super(view, config);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(
                        view,
                        NativeStringDecoder.decodeString(new byte[]{}, 2),
                        0f, 1f
                ).setDuration((int) (config.getDuration() * 1000));

        ((ViewGroup) view.getParent()).setClipChildren(false);
        ((ViewGroup) view.getParent().getParent()).setClipChildren(false);
        ((ViewGroup) view.getParent().getParent().getParent()).setClipChildren(false);

        // The clip tag is stored under a fixed tag key. The three ancestors cast above must exist
        // and be ViewGroups, because none of the casts is checked.
        view.setTag(2097610712, config.getClipTag());
        List<ObjectAnimator> animators = new ArrayList<>();

        animators.add(configure(fadeAnimator));

        return animators;
    }
}
