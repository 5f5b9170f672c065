/*
 * Moves a view by a configured dp offset with two animators on decoded properties. By default the
 * view starts at the offset and returns to 0. One decoded direction reverses this, and
 * right-to-left layouts negate only the horizontal values. The view's translation is set to the
 * start values before the animators are built, and both animators are returned after configure.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationParams;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtils;
import com.bytedance.sdk.component.adexpress.utils.LayoutDirectionUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

public class TranslationAnimator extends BaseAnimation {
    public TranslationAnimator(View view, AnimationParams config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        float startX;
        float startY;

        float endX;
        float endY;

        // Offsets are converted from dp to pixels with the shared ad context, not the view's own
        // context.
        startX = (float) DisplayUtils.dpToPxRounded(AdContextProvider.getContext(), config.getTranslateX());
        startY = (float) DisplayUtils.dpToPxRounded(AdContextProvider.getContext(), config.getTranslateY());
        endX = 0f;
        endY = 0f;

        // The reverse direction swaps the ends. For example, an offset of (30, 0) px runs 0 to 30
        // instead of 30 to 0.
        if (NativeStringDecoder.decodeString(new byte[]{}, 207).equals(config.getDirection())) {// 反向动画，这里要从0移动到startX
            endX = startX;
            endY = startY;
            startX = 0f;
            startY = 0f;

        }

        // 左右镜像
        if(LayoutDirectionUtils.isRtl(view.getContext())) {
            // Only X is mirrored. A default start of 30 px becomes -30 px, and its end of 0 stays
            // 0.
            startX = -startX;
            endX = -endX;
        }

        // Places the view at the start values right away, before any animator runs.
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        ObjectAnimator transXAnimator = ObjectAnimator.ofFloat(
                        view,
                        NativeStringDecoder.decodeString(new byte[]{}, 15),
                        startX, endX
                )
                .setDuration((int) (config.getDuration() * 1000));

        ObjectAnimator transYAnimator = ObjectAnimator.ofFloat(
                        view,
                        StringDecodeKt.decodeString(new byte[]{}, 38),
                        startY, endY
                )
                .setDuration((int) (config.getDuration() * 1000));


        List<ObjectAnimator> animators = new ArrayList<>();

        // transXAnimator is at index 0 and transYAnimator at index 1.
        animators.add(configure(transXAnimator));
        animators.add(configure(transYAnimator));

        return animators;
    }
}
