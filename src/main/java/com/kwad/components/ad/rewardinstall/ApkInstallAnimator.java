/*
 * Plays a repeating swap between a start button and an install button inside an install card, then
 * pauses and plays it again. The constructor looks up both buttons and their container from the
 * root view. startAnimation builds the animator set once, sized to the container's measured size,
 * and starts it if it is not already running. When the set ends, InstallAnimatorEndListener posts
 * a restart 1600 ms later unless the canceled flag is set. cancelAnimation and release stop the
 * set, drop its listeners and remove any pending restart, while markCanceled only blocks the next
 * repeat.
 */
package com.kwad.components.ad.rewardinstall;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.HandlerUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class ApkInstallAnimator {
    @Nullable
    private Animator animator;
    /**
     * Read by the end listener before each restart; set by cancelAnimation and markCanceled,
     * cleared by startAnimation.
     */
    private boolean canceled = false;
    /**
     * Pending restart runnable, created on the first end and reused; cancelAnimation removes it
     * from the handler and clears it.
     */
    private Runnable endAction;
    private View installContainer;
    private Button installButton;
    private View rootView;
    private Button startButton;

    // Restarts the finished animation after a pause unless it was canceled.
    final class InstallAnimatorEndListener extends SimpleAnimatorListener {

        final class RestartRunnable implements Runnable {
            final Animator target;

            RestartRunnable(Animator animator) {
                this.target = animator;
            }

            public final void run() {
                this.target.start();
            }
        }

        InstallAnimatorEndListener() {
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            if (!ApkInstallAnimator.this.canceled) {
                if (ApkInstallAnimator.this.endAction == null) {
                    ApkInstallAnimator.this.endAction = new RestartRunnable(animator);
                }
                // Every end that is not canceled posts the same runnable again 1600 ms later, so a
                // full cycle is the 2400 ms set plus this 1600 ms gap.
                HandlerUtils.postDelayed(ApkInstallAnimator.this.endAction, null, 1600L);
            }
        }
    }

    public ApkInstallAnimator(View view) {
        this.rootView = view;
        initView();
    }

    private static Animator createFadeOut(View view, long duration) {
        // Animates the view property named by the decoded string from 1 to 0, along a cubic Bézier
        // curve with control points (0,0) and (0.58,1).
        Animator animator = ObjectAnimator.ofFloat(view, StringDecodeKt.decodeString(new byte[]{}, 97), new float[]{1.0f, 0.0f});
        animator.setDuration(duration);
        animator.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        return animator;
    }

    // Fades out the start button, grows the install button, holds, then swaps back.
    // The duration arguments are not used; fixed durations apply.
    private static Animator createInstallAnimator(final View startView, View installView, int width, int height, long holdDuration, long stepDuration) {
        Animator fadeOutStart = createFadeOut(startView, 200L);
        float widthValue = width;
        float heightValue = height;
        Animator growInstall = createSizeAnimator(installView, widthValue, heightValue, 200L);
        growInstall.addListener(new SimpleAnimatorListener() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                // After the install button has grown, the start button is reset to full opacity
                // and collapsed to 0×0, so it takes no space but is ready to grow back later.
                super.onAnimationEnd(animation);
                startView.setAlpha(1.0f);
                ViewGroup.LayoutParams layoutParams = startView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = 0;
                    layoutParams.height = 0;
                    startView.setLayoutParams(layoutParams);
                }
            }
        });
        // A 1→1 animation changes nothing, so it serves only as a 1600 ms pause in the sequence.
        Animator hold = ObjectAnimator.ofFloat(installView, StringDecodeKt.decodeString(new byte[]{}, 80), new float[]{1.0f, 1.0f});
        hold.setDuration(1600L);
        Animator fadeOutInstall = createFadeOut(installView, 200L);
        Animator growStart = createSizeAnimator(startView, widthValue, heightValue, 200L);
        AnimatorSet set = new AnimatorSet();
        // Run in this order: 200 + 200 + 1600 + 200 + 200 ms, which is 2400 ms in all.
        set.playSequentially(fadeOutStart, growInstall, hold, fadeOutInstall, growStart);
        return set;
    }

    // Grows the view from zero to the given size, scaling its text along with the height.
    private static Animator createSizeAnimator(final View view, final float width, final float height, long duration) {
        // Keeps the container's aspect ratio. For a 300×100 container the ratio is 3, so at an
        // animated height of 50 the width becomes 150.
        final float ratio = width / height;
        ValueAnimator sizeAnimator = ValueAnimator.ofFloat(new float[]{0.0f, height});
        sizeAnimator.setDuration(duration);
        sizeAnimator.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        final float baseTextSize = view.getResources().getDimension(R.dimen.ksad_reward_apk_info_card_actionbar_text_size);
        sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                float currentWidth = ratio * floatValue;
                // A zero height would divide by zero, so the text size is left unchanged in that
                // case.
                if (height != 0.0f) {
                    // The text scales linearly with height. Halfway (50 of 100) it is half the
                    // base size, applied in pixels (unit 0).
                    float textSize = (floatValue / height) * baseTextSize;
                    if (view instanceof TextView) {
                        ((TextView) view).setTextSize(0, textSize);
                    }
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    // The casts truncate, so a height of 49.7 becomes 49.
                    layoutParams.height = (int) floatValue;
                    layoutParams.width = (int) currentWidth;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
        return sizeAnimator;
    }

    private void initView() {
        this.installButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        this.startButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        this.installContainer = this.rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
    }

    public final void release() {
        cancelAnimation();
    }

    public final void cancelAnimation() {
        if (this.animator != null) {
            // On Android, cancel() still calls onAnimationEnd, which can post a restart before the
            // listeners are removed. The endAction removal below takes that restart away again.
            this.animator.cancel();
            this.animator.removeAllListeners();
            this.canceled = true;
        }
        if (this.endAction != null) {
            HandlerUtils.removeCallbacks(this.endAction);
            this.endAction = null;
        }
    }

    // Stops further repeats without canceling the running animation.
    public final void markCanceled() {
        this.canceled = true;
    }

    public final void startAnimation() {
        Logger2.d(NativeStringDecoder.decodeString(new byte[]{}, 67), NativeStringDecoder.decodeString(new byte[]{}, 53));
        // Before layout the container's size is 0, and then this call does nothing at all.
        int height = this.installContainer.getHeight();
        int width = this.installContainer.getWidth();
        if (height != 0 && width != 0) {
            if (this.animator == null) {
                this.animator = ApkInstallAnimator.createInstallAnimator(this.startButton, this.installButton, width, height, 1600L, 200L);
                this.animator.addListener(new InstallAnimatorEndListener());
            }
            Logger2.d(NativeStringDecoder.decodeString(new byte[]{}, 190), NativeStringDecoder.decodeString(new byte[]{}, 242) + this.animator.isStarted());
            // Prevents restarting a set that is already running or waiting on its start delay.
            if (!this.animator.isStarted()) {
                Logger2.d(NativeStringDecoder.decodeString(new byte[]{}, 59), NativeStringDecoder.decodeString(new byte[]{}, 206));
                this.animator.start();
            }
            // Clearing the flag lets the end listener schedule repeats again, even when the set
            // was already running.
            this.canceled = false;
        }
    }
}
