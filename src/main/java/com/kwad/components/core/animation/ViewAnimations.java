/*
 * Builds Android animators that change a view's properties, height, position or transparency, and
 * hands them back unstarted, so the caller starts them and owns their lifecycle. Several of them
 * write each frame's value into the view through update listeners rather than through a target
 * property. End and cancel listeners leave the view in a defined final state. The height path goes
 * through setHeight and the private helper that rewrites the layout params.
 */
package com.kwad.components.core.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class ViewAnimations {

    /**
     * Plays six steps one after another on properties named by the decoder. The values run 1→1 for
     * 300 ms, then 0→d over duration, then d→-d, -d→d and d→-d each over twice duration, and
     * finally -d→0 over duration. With duration 100 and d 20 the whole set lasts 300 + 100 + 200 +
     * 200 + 200 + 100 = 1100 ms.
     */
    public static Animator createSequenceAnimator(final View view,
                                                  @Nullable Interpolator interpolator, long duration,
                                                  final float startYDistance) {
        final Interpolator fastInterpolator;
        AnimatorSet animatorSet = new AnimatorSet();
        // A null interpolator falls back to a cubic curve with control points (0.22, 0.59) and
        // (0.36, 1.0). Whichever curve is chosen is applied only to the third and fifth steps; the
        // other steps keep the default interpolator.
        if (interpolator == null) {
            fastInterpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1.0f);
        } else {
            fastInterpolator = interpolator;
        }

        // Start and end are both 1.0, so this step holds the property there for 300 ms and only
        // delays the steps after it.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, StringDecodeKt.decodeString(new byte[]{}, 77), 1.0f, 1.0f);
        objectAnimator.setDuration(300L);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, StringDecodeKt.decodeString(new byte[]{}, 163), 0.0f, startYDistance).setDuration(duration);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(view, StringDecodeKt.decodeString(new byte[]{}, 211), startYDistance, -startYDistance).setDuration(duration * 2);
        objectAnimator3.setInterpolator(fastInterpolator);
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(view, NativeStringDecoder.decodeString(new byte[]{}, 236), -startYDistance, startYDistance).setDuration(duration * 2);
        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(view, StringDecodeKt.decodeString(new byte[]{}, 92), startYDistance, -startYDistance).setDuration(duration * 2);
        objectAnimator5.setInterpolator(fastInterpolator);

        ObjectAnimator objectAnimator6 = ObjectAnimator.ofFloat(view,
                StringDecodeKt.decodeString(new byte[]{}, 127),
                -startYDistance, 0.0F).setDuration(duration);
        // playSequentially starts each animator when the previous one ends, so the set's length is
        // the sum of the six durations.
        animatorSet.playSequentially(objectAnimator, objectAnimator2, objectAnimator3, objectAnimator4, objectAnimator5, objectAnimator6);

        return animatorSet;
    }

    /**
     * Applies startHeight at once, before the animator runs, so the view already has its start
     * size when the caller starts it. No duration is set, so the ValueAnimator default applies.
     */
    public static ValueAnimator createHeightAnimator(final View view, final int startHeight, final int endHeight) {
        setViewHeight(view, startHeight);
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame writes the animated int into the layout params, which triggers a new
                // layout.
                ViewAnimations.setHeight(view, ((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        // Both cancel and end snap to endHeight, so a run of 0→200 cancelled at 120 still leaves
        // the view 200 high.
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public final void onAnimationCancel(Animator animator) {
                ViewAnimations.setHeight(view, endHeight);
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                ViewAnimations.setHeight(view, endHeight);
            }
        });
        return animator;
    }

    /**
     * ofInt called with only values resolves to ValueAnimator's static factory, so no target
     * property is bound and the listener writes translationY itself. Positions move in whole
     * pixels, and no duration or interpolator is set here.
     */
    public static ValueAnimator createTranslationYAnimator(final View view, int start, int end) {
        ValueAnimator animator = ObjectAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setTranslationY(((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        return animator;
    }

    public static ValueAnimator createFadeAnimator(final View view, final boolean fadeIn) {
        // fadeIn picks the direction: true runs alpha 0→1, false runs 1→0, over 300 ms with curve
        // (0.45, 0)(0.6, 1).
        ValueAnimator animator = ValueAnimator.ofFloat(fadeIn ? 0.0f : 1.0f, fadeIn ? 1.0f : 0.0f);
        animator.setInterpolator(PathInterpolatorCompat.create(0.45f, 0.0f, 0.6f, 1.0f));
        animator.setDuration(300L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // After a fade-out the view is set to GONE, so it stops taking layout space; a
                // fade-in changes nothing at the end.
                if (!fadeIn) {
                    view.setAlpha(0.0f);
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // A fade-in first forces alpha to 0 and makes the view VISIBLE, so a GONE view
                // appears without showing its previous alpha.
                if (fadeIn) {
                    view.setAlpha(0.0f);
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        return animator;
    }

    /**
     * Requires the view to already have layout params; the height is written into them and they
     * are set back so the view re-layouts.
     */
    private static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public static void setHeight(View view, int height) {
        setViewHeight(view, height);
    }

    // The given interpolator is not used; a fixed ease-out curve is applied instead.
    public static Animator createTranslateAnimator(View view, @Nullable Interpolator interpolator, float f, float f2) {
        // A null view yields a null animator, so callers must check the result.
        if (view == null) {
            return null;
        }
        Interpolator easeOut = PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f);
        // Animates a decoder-named property from f to f2 over 300 ms using the curve (0, 0)(0.58,
        // 1).
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecodeKt.decodeString(new byte[]{}, 162), f, f2);
        animator.setDuration(300L);
        animator.setInterpolator(easeOut);
        return animator;
    }
}
