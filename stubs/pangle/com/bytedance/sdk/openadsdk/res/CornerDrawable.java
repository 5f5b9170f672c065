// Stand-in for the Pangle SDK's own missing internals: a filled rectangle with rounded corners of a
// given square size, as the layouts built in code use for button backgrounds.
package com.bytedance.sdk.openadsdk.res;

import android.graphics.drawable.GradientDrawable;

public class CornerDrawable extends GradientDrawable {
    public CornerDrawable(int size) {
        setShape(RECTANGLE);
        setSize(size, size);
    }

    /** The corners' radius (the feedback page's back and close buttons). */
    public void setRadius(float radius) {
        setCornerRadius(radius);
    }
}
