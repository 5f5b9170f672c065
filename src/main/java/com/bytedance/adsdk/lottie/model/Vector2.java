package com.bytedance.adsdk.lottie.model;

import app.codec.strings.StringDecodeKt;

/**
 * Mutable pair of floats that can be updated in place, with a string form joining x and y by a
 * fixed separator. The no-argument constructor starts at (1, 1).
 */
public class Vector2 {
    private float x;

    public float getY() {
        return y;
    }

    private float y;

    public Vector2(float x, float y){
        this.x = x;
        this.y = y;
    }

    public Vector2() {
        this(1.0f,1.0f);
    }

    @Override
    public String toString() {
        return getX() + StringDecodeKt.decodeString(new byte[]{}, 183) + getY();
    }

    public float getX() {
        return x;
    }

    public boolean matches(float x, float y) {
        // Exact float comparison with no tolerance, so NaN never matches.
        return this.x == x && this.y == y;
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
