/*
 * Builds one ObjectAnimator per keyframe in an AnimationConfig, aimed at targetView, and runs them
 * in a shared AnimatorSet either one after another or all at once. While it builds the animators,
 * startAnimation also records the ripple colour from a matching keyframe. drawRipple then uses
 * that colour, the centre stored by setCenter and a ripple fraction from DrawParams to paint a
 * translucent circle. A ripple appears only if startAnimation and setCenter have both run before
 * drawRipple.
 */
package com.bytedance.adsdk.ugeno.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.codec.strings.StringDecodeKt;
import com.bytedance.adsdk.ugeno.util.GradientParser;
import com.text.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class RippleAnimator {

    private AnimationConfig config;

    private View targetView;

    private AnimatorSet animatorSet;

    /**
     * These are half the size passed to setCenter. They stay 0 until it is called, which keeps the
     * ripple radius at 0.
     */
    private int centerX;
    private int centerY;

    /**
     * This is set only in startAnimation, from a keyframe of one type. While it is null or empty,
     * drawRipple draws nothing.
     */
    private String rippleColor;

    /**
     * One Paint is reused for every draw, and its colour and alpha are reset each time.
     */
    public Paint ripplePaint;

    public RippleAnimator(View targetView, AnimationConfig config) {
        this.targetView = targetView;
        this.config = config;
        this.animatorSet = new AnimatorSet();
        this.ripplePaint = new Paint();
        this.ripplePaint.setAntiAlias(true);
    }

    /**
     * Cancelling the set also cancels each child animator it is running.
     */
    public void cancel() {
        if (null != this.animatorSet) {
            this.animatorSet.cancel();
        }
    }

    public void startAnimation() {
        final ArrayList<Animator> animators = new ArrayList<>();
        final List<AnimationConfig.Keyframe2> ketFrames = this.config.getChildren();
        // With no keyframes, the method returns before the set is configured or started.
        if (null == ketFrames || ketFrames.size() <= 0) {
            return;
        }

        for (AnimationConfig.Keyframe2 keyframe2 : ketFrames) {
            if (null != keyframe2) {
                ObjectAnimator objectAnimator = new ObjectAnimator();
                // The keyframe's item id is used as the duration in milliseconds.
                objectAnimator.setDuration(keyframe2.getItemId());
                // Two keyframe types map to other property names. Any other type is used as the
                // property name as it is, so ObjectAnimator looks for a matching setter on
                // targetView.
                if (TextUtils.equals(keyframe2.getType(), StringDecoder.decode(new byte[]{}, 238))) {
                    objectAnimator.setPropertyName(StringDecoder.decode(new byte[]{}, 110));
                } else if (TextUtils.equals(keyframe2.getType(), StringDecodeKt.decodeString(new byte[]{}, 204))) {
                    objectAnimator.setPropertyName(StringDecoder.decode(new byte[]{}, 226));
                } else {
                    objectAnimator.setPropertyName(keyframe2.getType());
                }

                objectAnimator.setStartDelay(keyframe2.getUpdateTime());
                objectAnimator.setTarget(this.targetView);
                if (TextUtils.equals(keyframe2.getType(), StringDecodeKt.decodeString(new byte[]{}, 69))) {
                    // Only one type is animated as ints, and the casts truncate, so 1.9 becomes 1.
                    objectAnimator.setIntValues((int) keyframe2.getLeft(), (int) keyframe2.getHeight());
                } else {
                    objectAnimator.setFloatValues(keyframe2.getLeft(), keyframe2.getHeight());
                }

                // A non-zero set-level count overrides each keyframe's own count. A weight of 3
                // gives every animator 3 repeats (4 runs). A weight of 0 falls back to the
                // keyframe width, for example 2.
                int count = (int) config.getWeight();
                if (count != 0) {
                    objectAnimator.setRepeatCount(count);
                } else {
                    objectAnimator.setRepeatCount((int) keyframe2.getWidth());
                }

                if (TextUtils.equals(keyframe2.getType(), StringDecodeKt.decodeString(new byte[]{}, 210))) {
                    objectAnimator.setEvaluator(new ArgbEvaluator());
                }

                // The keyframe's own repeat mode applies when the set has none
                String reverse = this.config.getName();
                if (TextUtils.isEmpty(reverse)) {
                    reverse = keyframe2.getContent();
                }
                if (TextUtils.equals(reverse, StringDecodeKt.decodeString(new byte[]{}, 197))) {
                    // 2 is ValueAnimator.REVERSE and 1 is RESTART, so any other name restarts each
                    // repeat from the start.
                    objectAnimator.setRepeatMode(2);
                } else {
                    objectAnimator.setRepeatMode(1);
                }


                if (keyframe2.getValues() != null && keyframe2.getValues().length > 0) {
                    // A non-empty values array replaces the start and end pair set above with
                    // float values, even for the int-valued type.
                    objectAnimator.setFloatValues(keyframe2.getValues());
                }

                if (TextUtils.equals(keyframe2.getType(), StringDecodeKt.decodeString(new byte[]{}, 42))) {
                    // The pivot is set in a posted runnable so it runs after layout, when width
                    // and height are known. It places the pivot at the horizontal centre of the
                    // bottom edge.
                    this.targetView.post(new Runnable() {
                        @Override
                        public void run() {
                            getTargetView(RippleAnimator.this).setPivotX(getTargetView(RippleAnimator.this).getWidth() / 2.0F);
                            getTargetView(RippleAnimator.this).setPivotY(getTargetView(RippleAnimator.this).getHeight());
                        }
                    });
                }

                if (TextUtils.equals(keyframe2.getType(), StringDecoder.decode(new byte[]{}, 34))) {
                    this.rippleColor = keyframe2.getTag();
                }

                String interpolatorName = keyframe2.getColor();

                // The switch picks a case by hash, and equals then confirms the exact name, so a
                // string whose hash collides does not match. An unmatched name keeps
                // ObjectAnimator's default interpolator.
                switch (interpolatorName.hashCode()) {
                    case -1354466595:
                        if (interpolatorName.equals(StringDecodeKt.decodeString(new byte[]{}, 224))) {
                            objectAnimator.setInterpolator(new AccelerateInterpolator());
                        }
                        break;
                    case -1263948740:
                        if (interpolatorName.equals(StringDecoder.decode(new byte[]{}, 84))) {
                            objectAnimator.setInterpolator(new DecelerateInterpolator());
                        }
                        break;
                    case -1102672091:
                        if (interpolatorName.equals(StringDecoder.decode(new byte[]{}, 181))) {
                            objectAnimator.setInterpolator(new LinearInterpolator());
                        }
                        break;

                    case 475910905:
                        if (interpolatorName.equals(StringDecoder.decode(new byte[]{}, 78))) {
                            objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        }
                        break;

                    case 1312628413:
                        if (interpolatorName.equals(StringDecoder.decode(new byte[]{}, 122))) {
                            objectAnimator.setInterpolator(new LinearInterpolator());
                        }
                        break;
                    default:
                        break;
                }

                animators.add(objectAnimator);
            }
        }

        // A set duration of 0 keeps each child's own duration. A non-zero value replaces every
        // child's duration.
        if (this.config.getStartTime() != 0) {
            this.animatorSet.setDuration(this.config.getStartTime());
        }

        // The set's delay comes first, and each child's own start delay is then counted from when
        // the set starts.
        this.animatorSet.setStartDelay(this.config.getDelay());
        if (TextUtils.equals(this.config.getType2(), StringDecoder.decode(new byte[]{}, 41))) {
            this.animatorSet.playSequentially(animators);
        } else {
            this.animatorSet.playTogether(animators);
        }

        this.animatorSet.start();
    }

    public void drawRipple(Canvas canvas, DrawParams jsonParseable) {
        try {
            // Nothing is drawn until a ripple fraction is non-zero and a colour has been recorded.
            if (jsonParseable.getRipple() != 0.0F && !TextUtils.isEmpty(rippleColor)) {
                int color = GradientParser.parseColor(this.rippleColor);
                this.ripplePaint.setColor(color);
                // An alpha of 90 out of 255 gives roughly 35% opacity, whatever alpha the parsed
                // colour had.
                this.ripplePaint.setAlpha(90);
                ((ViewGroup) this.targetView.getParent()).setClipChildren(true);
                // The radius is min(centerX, centerY) * 2 * ripple. After setCenter(200, 100) the
                // centre is (100, 50), and a ripple of 0.5 gives a radius of 50 * 2 * 0.5 = 50.
                canvas.drawCircle(this.centerX, this.centerY, Math.min(this.centerX, this.centerY) * 2 * jsonParseable.getRipple(), this.ripplePaint);
            }
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
    }

    public void setCenter(int width, int height) {
        // Integer division rounds down, so a width of 201 gives centerX 100.
        this.centerX = width / 2;
        this.centerY = height / 2;
    }

    /**
     * The posted runnable reaches targetView through this accessor.
     */
    public static View getTargetView(RippleAnimator animator) {
        return animator.targetView;
    }

}
