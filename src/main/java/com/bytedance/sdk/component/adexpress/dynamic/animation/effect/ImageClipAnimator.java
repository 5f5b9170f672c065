/*
 * Animates a decoded property of the view from 0 to 1 over the configured duration and returns it
 * as a one-element list after configure. An ImageView whose parent is a DynamicImageView is
 * replaced by that parent. Clipping is then switched on for that parent and its own parent, so the
 * content stays inside their bounds while it animates.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageView;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationParams;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

/**
 * 展示渐显动画
 */
public class ImageClipAnimator extends BaseAnimation {
    public ImageClipAnimator(View view, AnimationParams config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // 图片元素改为对其父容器做动画
        if (view instanceof ImageView
                && view.getParent() instanceof DynamicImageView) {
            // Reassigns the inherited view field, so later code that reads view targets the
            // container. The container's parent is cast without a check and must be a ViewGroup.
            view = (View) view.getParent();
            ((ViewGroup) view).setClipChildren(true);
            ((ViewGroup) view.getParent()).setClipChildren(true);
        }

        // When the swap conditions fail, this animates the original view unchanged.
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(
                        view,
                        StringDecodeKt.decodeString(new byte[]{}, 98),
                        0f, 1f
                ).setDuration((int) (config.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();

        animators.add(configure(fadeAnimator));

        return animators;
    }
}
