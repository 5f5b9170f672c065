/* Stands for a part of the Pangle SDK's dynamic template renderer under its obfuscated name, as the carried animation/vf classes call it; written from those callers. */
package com.bytedance.sdk.component.adexpress.dynamic.m;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationParams;

/**
 * The animation params under the accessor names the animation/vf classes use: b duration (s), d repeat
 * count, g start delay (s), kk pause between loops (s), m view tag, p and q timing function and direction,
 * xg and u start and end value in percent.
 */
public class vf extends AnimationParams {
    private double loopInterval;
    private float startPercent;
    private float endPercent = 100f;

    public void setLoopInterval(double loopInterval) {
        this.loopInterval = loopInterval;
    }

    public void setStartPercent(float startPercent) {
        this.startPercent = startPercent;
    }

    public void setEndPercent(float endPercent) {
        this.endPercent = endPercent;
    }

    public double b() {
        return getDuration();
    }

    public int d() {
        return getRepeatCount();
    }

    public double g() {
        return getDelay();
    }

    public double kk() {
        return loopInterval;
    }

    public String m() {
        return getTransformOrigin();
    }

    public String p() {
        return getTimingFunction();
    }

    public String q() {
        return getDirection();
    }

    public float xg() {
        return startPercent;
    }

    public float u() {
        return endPercent;
    }
}
