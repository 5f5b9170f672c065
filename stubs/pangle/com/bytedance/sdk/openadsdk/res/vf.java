// Stand-in for the Pangle SDK's own missing internals: the rounded-rectangle drawable under its
// obfuscated name, as the obfuscated layout res.layout.vf.m calls it (vf(int): the colour, vf(float):
// the corner radius); it is CornerDrawable, which the layout's named twin (FeedbackLayout) uses.
package com.bytedance.sdk.openadsdk.res;

public class vf extends CornerDrawable {
    public vf(int size) {
        super(size);
    }

    public void vf(int color) {
        setColor(color);
    }

    public void vf(float radius) {
        setRadius(radius);
    }
}
