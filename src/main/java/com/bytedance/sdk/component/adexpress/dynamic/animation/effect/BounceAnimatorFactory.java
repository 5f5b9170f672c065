/*
 * Builds a single-animator bounce effect for a view. createAnimators picks one of four builders by
 * comparing the configured bounce type against decoded keys, and any other value falls back to the
 * bounce-up builder. Each builder converts the configured bounce distance from dp to pixels,
 * negates it, and animates a decoded property from 0 to that value for the configured duration in
 * seconds. It then passes the animator through configure from BaseAnimation. The variants differ
 * in interpolator, in repeat handling and in whether the view's vertical translation is cleared
 * when the animation ends.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationParams;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

/**
 * 浮动动画类
 */
public class BounceAnimatorFactory extends BaseAnimation {
    public BounceAnimatorFactory(View view, AnimationParams config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        List<ObjectAnimator> animators = new ArrayList<>();

        // bounceType is dereferenced directly, so the config must supply a non-null value. An
        // unmatched value still reaches addBounceUp through the final else.
        String bounceType = config.getBounceType();
        if (bounceType.equals(StringDecodeKt.decodeString(new byte[]{}, 228))) {
            addLinearRepeat(animators);
        } else if (bounceType.equals(NativeStringDecoder.decodeString(new byte[]{}, 143))) {
            addBounceScale(animators);
        } else if (bounceType.equals(StringDecodeKt.decodeString(new byte[]{}, 141))) {
            addBounceRotate(animators);
        } else if (bounceType.equals(NativeStringDecoder.decodeString(new byte[]{}, 27))) {
            addBounceUp(animators);
        } else {
            addBounceUp(animators);
        }

        return animators;
    }


    /**
     * 添加上浮动画效果
     */
    private void addBounceUp(List<ObjectAnimator> animators) {

        // The distance is negated. For example, if dpToPxRounded returns 20 for the configured
        // distance, the animation ends at -20.
        float translationPxY = -DisplayUtils.dpToPxRounded(AdContextProvider.getContext(), config.getBounceDistance());


        // Duration is configured in seconds and truncated to whole milliseconds: 0.75 gives 750
        // ms, and 0.0004 gives 0.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, NativeStringDecoder.decodeString(new byte[]{}, 125),
                        0f, translationPxY)
                .setDuration((int) (config.getDuration() * 1000));
        anim.setInterpolator(new BounceInterpolator());
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the animator finishes, this clears the view's vertical translation,
                // whatever value the animated property reached.
                view.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animators.add(configure(anim));
    }

    /**
     * 弹跳动画，结束后不复位
     */
    private void addBounceScale(List<ObjectAnimator> animators) {


        // Uses the same distance, duration and interpolator as addBounceUp but attaches no end
        // listener, so nothing is reset afterwards.
        float translationPxY = -DisplayUtils.dpToPxRounded(AdContextProvider.getContext(), config.getBounceDistance());

        ObjectAnimator anim = ObjectAnimator.ofFloat(view, StringDecodeKt.decodeString(new byte[]{}, 10),
                        0f, translationPxY)
                .setDuration((int) (config.getDuration() * 1000));
        anim.setInterpolator(new BounceInterpolator());

        animators.add(configure(anim));
    }

    /**
     * 弹跳动画，结束后复位 translationY
     */
    private void addBounceRotate(List<ObjectAnimator> animators) {
        // Set up like addBounceUp apart from the decoded property key, and it also clears vertical
        // translation when it ends.
        float translationPxY = -DisplayUtils.dpToPxRounded(AdContextProvider.getContext(), config.getBounceDistance());

        ObjectAnimator anim = ObjectAnimator.ofFloat(view, StringDecodeKt.decodeString(new byte[]{}, 252),
                        0f, translationPxY)
                .setDuration((int) (config.getDuration() * 1000));
        anim.setInterpolator(new BounceInterpolator());
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animators.add(configure(anim));
    }

    /**
     * 线性重复动画
     */
    private void addLinearRepeat(List<ObjectAnimator> animators) {


        float translationPxY = -DisplayUtils.dpToPxRounded(AdContextProvider.getContext(), config.getBounceDistance());

        // Each leg gets half the configured time, with the integer division applied after the
        // millisecond cast. For example, 1.2 s gives 1200 / 2 = 600 ms, and 1.001 s gives 500 ms.
        int duration = (int) (config.getDuration() * 1000) / 2;



        ObjectAnimator anim = ObjectAnimator.ofFloat(view, NativeStringDecoder.decodeString(new byte[]{}, 94),
                        0f, translationPxY)
                .setDuration(duration);
        anim.setInterpolator(new LinearInterpolator());
        // REVERSE plays every other repeat backwards, so the value runs out to the negated
        // distance and back along a straight line.
        anim.setRepeatMode(ValueAnimator.REVERSE);
        AnimationParams config2  = config;
        // config2 is the same object as config, so the doubled repeat count is written into the
        // shared params before configure is called. For example, 3 becomes 6, which is one out leg
        // plus one back leg per original repeat. The change stays on that object after this method
        // returns.
        config2.setRepeatCount(config.getRepeatCount() * 2);

        animators.add(configure(anim));
    }

}
