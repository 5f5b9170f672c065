package com.bytedance.adsdk.lottie.model;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.bytedance.adsdk.lottie.AnimationComposition;
import com.bytedance.component.sdk.annotation.FloatRange;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * Holds one animation keyframe: start and end values of type T, the frames where it begins and
 * ends, and either one interpolator or separate x and y interpolators. Frame positions are
 * converted lazily to progress within the composition's 0 to 1 range and cached, as are the int
 * and float casts of the values. containsProgress uses those cached progress values to test
 * whether a progress point falls inside this keyframe. Keyframes built without a composition
 * report progress 0 to 1.
 */
public class Keyframe2<T> {

    private final AnimationComposition composition;

    // endFrame may be null; the keyframe then ends at progress 1.
    public final float startFrame;
    public Float endFrame;
    public final T startValue;
    public T endValue;
    // Sentinel values mark the cached conversions as not yet computed.
    private float startFloatValue = -3.9876458E6F;
    private float endFloatValue = -3.9876458E6F;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    private int startIntValue = 784923401;
    private int endIntValue = 784923401;
    /**
     * Float.MIN_VALUE is the smallest positive float, not a negative one, so it marks an uncached
     * progress here.
     */
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;

    /**
     * No constructor sets the tangents; they stay null unless callers assign them.
     */
    public PointF inTangent = null;
    public PointF outTangent = null;

    public Keyframe2(AnimationComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe2(AnimationComposition composition, T startValue, T endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe2(AnimationComposition composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator,
                     Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * A constant keyframe: start and end share one value, and the null composition makes its
     * progress span 0 to 1.
     */
    public Keyframe2(T value){
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Used only by create.
     */
    private Keyframe2(T startValue, T endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * True for constant keyframes and for keyframes whose interpolator arguments were all null.
     */
    public boolean hasNoInterpolator() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    public int getStartIntValue() {
        if (startIntValue == 784923401) {
            // Throws ClassCastException if the value is not an Integer, and NullPointerException
            // if it is null.
            startIntValue = (Integer) startValue;
        }
        return startIntValue;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0;
        }
        if (startProgress == Float.MIN_VALUE) {
            // With a composition starting at frame 0 and lasting 100 frames, startFrame 25 gives
            // 0.25.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }
    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            // A null endFrame means the keyframe runs to the end of the composition.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                // Continuing the example, endFrame 75 spans 50 frames, or 0.5 of the duration, so
                // endProgress is 0.25 + 0.5 = 0.75.
                float durationFrames = endFrame - startFrame;
                float durationProgress = (durationFrames / composition.getDurationFrames());
                endProgress = startProgress + durationProgress;
            }
        }
        return this.endProgress;
    }

    @Override
    public String toString() {
        return (new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 91))).append(this.startValue).append(NativeStringDecoder.decodeString(new byte[]{}, 188)).append(this.endValue)
                .append(StringDecodeKt.decodeString(new byte[]{}, 195)).append(this.startFrame).append(NativeStringDecoder.decodeString(new byte[]{}, 253)).append(this.endFrame).append(NativeStringDecoder.decodeString(new byte[]{}, 218)).append(this.interpolator).append('}').toString();
    }

    public float getEndFloatValue() {
        if (endFloatValue == -3.9876458E6F) {
            // Same unboxing rules as getStartIntValue, but for Float.
            endFloatValue = (Float) endValue;
        }
        return endFloatValue;
    }

    public int getEndIntValue() {
        if (endIntValue == 784923401) {
            endIntValue = (Integer) endValue;
        }
        return endIntValue;
    }

    /**
     * Ignores this instance's state; the new keyframe has no composition, so its progress range is
     * 0 to 1.
     */
    public Keyframe2<T> create(T startValue, T endValue) {
        return new Keyframe2<>(startValue, endValue);
    }

    public float getStartFloatValue() {
        if (startFloatValue == -3.9876458E6F) {
            startFloatValue = (Float) startValue;
        }
        return startFloatValue;
    }

    public boolean containsProgress(@FloatRange(from = 0.0D, to = 1.0D) float progress) {
        // The range is half-open: for 0.25 to 0.75, progress 0.75 falls outside, and a constant
        // keyframe never contains progress 1.
        return progress >= this.getStartProgress() && progress < this.getEndProgress();
    }

}
