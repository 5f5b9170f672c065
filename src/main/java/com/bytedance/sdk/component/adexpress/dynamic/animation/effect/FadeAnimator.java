/*
 * Builds one animator that takes a decoded property of the view from 0 to 1, or from 1 to 0 when
 * the view's context reports a right-to-left layout. Before that it stores the config's direction
 * flag as a view tag, and it returns the animator in a one-element list after configure.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationParams;
import com.bytedance.sdk.component.adexpress.utils.LayoutDirectionUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 透明度渐变动画类
 */
public class FadeAnimator extends BaseAnimation {
    public FadeAnimator(View view, AnimationParams config) {
        super(view, config);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        // The tag write dereferences view, so view must be non-null on entry. The direction flag
        // is stored under a fixed tag key.
        view.setTag(2097610711, config.getDirectionFlag());
        float startAlpha = 0f;
        float endAlpha = 1f;

        if (view!=null && LayoutDirectionUtils.isRtl(view.getContext())) {// 镜像动画，透明度变化反向
            // Mirroring swaps the ends: 1 - 0 = 1 and 1 - 1 = 0, so right-to-left layouts play the
            // reverse run.
            startAlpha = 1 - startAlpha;
            endAlpha = 1 - endAlpha;
        }
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(
                        view,
                        NativeStringDecoder.decodeString(new byte[]{}, 246),
                        startAlpha, endAlpha
                )
                .setDuration((int) (config.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();

        animators.add(configure(fadeAnimator));

        return animators;
    }
}
