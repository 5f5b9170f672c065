/* Stands for the Pangle SDK template layout's point (com.bytedance.sdk.component.adexpress.dynamic.model.Point). */
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class Point {
    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
