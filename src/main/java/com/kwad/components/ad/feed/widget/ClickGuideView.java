/*
 * Plays a tap-guide animation over an inflated layout holding a hand image and two circle images.
 * startClickAnimation builds every animation afresh and starts the hand's upward set. When that
 * ends, both circles grow and fade while the hand moves back down, and each finished downward move
 * bumps count and restarts the upward set until count reaches five. The animators live in fields
 * shared with the listeners, so cancelAnimations can stop whichever ones exist.
 */
package com.kwad.components.ad.feed.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;
import com.kwad.sdk.common.display.ViewUtils;
import com.kwad.sdk.context.ContextHelper2;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class ClickGuideView extends FrameLayout {
    private ImageView insideCircle;
    private ImageView outsideCircle;
    private ImageView handView;

    private Animator handUpAnimator;
    private Animator handDownAnimator;
    private Animation insideCircleAnimation;
    private Animation outsideCircleAnimation;
    /**
     * Counts finished downward moves; the hand-down listener compares it with five to decide
     * whether to loop again.
     */
    private int count = 0;

    public ClickGuideView(@NonNull Context context) {
        this(context, null);
    }

    private void setupAnimators() {
        handUpAnimator = createHandUpAnimator(handView);
        handDownAnimator = createHandDownAnimator(handView);
        // Circle targets are given in dp and divided by 10 dp inside createCircleAnimation, so the
        // inside circle grows to about 3.4 times its size and the outside one to about 5 times.
        insideCircleAnimation = createCircleAnimation(insideCircle, 0.45f, ViewUtils.dpToPx(getContext(), 34.0F));
        outsideCircleAnimation = createCircleAnimation(outsideCircle, 0.50f, ViewUtils.dpToPx(getContext(), 50.0F));

        handUpAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The 200 ms circle pulse and the 250 ms downward move start together, so the
                // circles vanish before the hand settles.
                insideCircle.startAnimation(insideCircleAnimation);
                outsideCircle.startAnimation(outsideCircleAnimation);
                handDownAnimator.start();
            }
        });
        // Repeat the up/down cycle until it has played five times
        handDownAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                count++;
                // Trace: the fifth downward move raises count from 4 to 5, so the hand has gone up
                // and down five times, about 2.5 s at 500 ms per cycle.
                if (count >= 5) {
                    return;
                }
                handUpAnimator.start();
            }
        });
    }

    public void startClickAnimation() {
        // Listeners are attached only to the instances built here, so setup must come before the
        // first start.
        setupAnimators();
        handUpAnimator.start();
    }

    public void cancelAnimations() {
        // Null checks cover a call made before startClickAnimation, when nothing has been created
        // yet.
        if (handUpAnimator != null) {
            handUpAnimator.cancel();
        }
        if (handDownAnimator != null) {
            handDownAnimator.cancel();
        }
        if (insideCircleAnimation != null) {
            insideCircleAnimation.cancel();
        }
        if (outsideCircleAnimation != null) {
            outsideCircleAnimation.cancel();
        }
    }

    private ClickGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // No path passes attributes on: null and style 0 reach FrameLayout whatever the caller
        // gave.
        this(context, null, 0);
    }

    private ClickGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates with this view as parent; the three ids looked up next must exist in that
        // layout for the animations to have targets.
        ContextHelper2.inflate(context, R.layout.ksad_promote_ad_click, this);
        insideCircle = findViewById(R.id.ksad_inside_circle);
        outsideCircle = findViewById(R.id.ksad_outside_circle);
        handView = findViewById(R.id.ksad_hand);
    }

    private Animator createHandUpAnimator(View view) {
        // One animator goes from 0 to a fixed -10 and two go from 0 to -9.5 dp converted to
        // pixels.
        ObjectAnimator fixedAnimator = ObjectAnimator.ofFloat(view, NativeStringDecoder.decode(new byte[]{}, 119), 0, -10F);
        ObjectAnimator firstDpAnimator = ObjectAnimator.ofFloat(view, NativeStringDecoder.decode(new byte[]{}, 251), 0, -ViewUtils.dpToPx(getContext(), 9.5F));
        ObjectAnimator secondDpAnimator = ObjectAnimator.ofFloat(view, NativeStringDecoder.decode(new byte[]{}, 213), 0, -ViewUtils.dpToPx(getContext(), 9.5F));

        AnimatorSet animatorSet = new AnimatorSet();
        // The set's duration overrides each child's, so all three run together for 250 ms.
        animatorSet.setDuration(250L);
        animatorSet.playTogether(fixedAnimator, firstDpAnimator, secondDpAnimator);
        return animatorSet;
    }

    private Animator createHandDownAnimator(View view) {
        // Reverses the upward ranges exactly, so the hand ends each cycle where it started.
        ObjectAnimator fixedAnimator = ObjectAnimator.ofFloat(view, NativeStringDecoder.decode(new byte[]{}, 231), -10F, 0F);
        ObjectAnimator firstDpAnimator = ObjectAnimator.ofFloat(view, StringDecodeKt.decode(new byte[]{}, 98), -ViewUtils.dpToPx(getContext(), 9.5F), 0);
        ObjectAnimator secondDpAnimator = ObjectAnimator.ofFloat(view, NativeStringDecoder.decode(new byte[]{}, 210), -ViewUtils.dpToPx(getContext(), 9.5F), 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250L);
        animatorSet.playTogether(fixedAnimator, firstDpAnimator, secondDpAnimator);
        return animatorSet;
    }

    private Animation createCircleAnimation(final View view, float startAlpha, int scale) {
        // Scale target is scale over 10 dp; passing 50 dp gives 50 / 10 = 5, roughly the same on
        // any density because both values use the same conversion.
        float pixel = ViewUtils.dpToPx(getContext(), 10.0F);
        AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha, 0);
        // A pivot at half the view's own size keeps the circle centred while it grows.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, (float) scale / pixel, 1,
                (float) scale / pixel, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Passing true makes both children share the set's interpolator; the 200 ms duration
        // applies to alpha and scale alike.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(200);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE hides the circle after each pulse while keeping its
                // layout space.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animationSet;
    }
}
