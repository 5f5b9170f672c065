/* Stands for the Pangle SDK's Lottie composition (com.bytedance.adsdk.lottie.AnimationComposition) with the
 * members its carried Keyframe2 reads: the first frame and the length in frames. */
package com.bytedance.adsdk.lottie;

public class AnimationComposition {
    private final float startFrame;
    private final float endFrame;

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
