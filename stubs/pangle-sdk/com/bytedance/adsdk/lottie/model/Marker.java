/* Stands for the Pangle SDK's Lottie marker (com.bytedance.adsdk.lottie.model.Marker): a named frame range. Written from
 * parser.CompositionParser. */
package com.bytedance.adsdk.lottie.model;

public class Marker {
    private final String name;
    private final float startFrame;
    private final float durationFrames;

    public Marker(String name, float startFrame, float durationFrames) {
        this.name = name;
        this.startFrame = startFrame;
        this.durationFrames = durationFrames;
    }

    public String getName() {
        return name;
    }
}
