/* Stands for the Pangle SDK's Lottie composition base (com.bytedance.adsdk.lottie.AnimationComposition) with the
 * members its carried Keyframe2 reads: the first frame and the length in frames (Composition fills them when parsed). */
package com.bytedance.adsdk.lottie;

public class AnimationComposition {
    protected float startFrame;
    protected float endFrame;

    public AnimationComposition() {
    }

    public AnimationComposition(float startFrame, float endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getDurationFrames() {
        return endFrame - startFrame;
    }
}
