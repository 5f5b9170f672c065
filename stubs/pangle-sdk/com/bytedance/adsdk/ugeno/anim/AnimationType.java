/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried effects and animations call; written from those callers: the unit an animated value is in, and the property an animator drives for it. */
package com.bytedance.adsdk.ugeno.anim;

public enum AnimationType {
    PX, DP;

    public String getPropertyName() {
        return name().toLowerCase();
    }
}
