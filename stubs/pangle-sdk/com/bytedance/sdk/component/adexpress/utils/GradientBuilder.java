/* Stands for the Pangle SDK's background builder (com.bytedance.sdk.component.adexpress.utils.GradientBuilder): a
 * GradientDrawable of a shape, a fill colour (or gradient colours), corner radii and a stroke. Written from
 * layouts.ViewFactory. */
package com.bytedance.sdk.component.adexpress.utils;

import android.graphics.drawable.GradientDrawable;

public final class GradientBuilder {
    private GradientBuilder() {
    }

    /** radii: one radius for all corners, or eight values as GradientDrawable takes them. */
    public static GradientDrawable buildDrawable(int shape, int color, int[] radii, int[] gradientColors, int strokeWidth, int strokeColor) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(shape);
        if (gradientColors != null && gradientColors.length > 1) {
            d.setColors(gradientColors);
        } else {
            d.setColor(color);
        }
        if (radii != null && radii.length == 1) {
            d.setCornerRadius(radii[0]);
        } else if (radii != null && radii.length == 8) {
            float[] r = new float[8];
            for (int i = 0; i < 8; i++) {
                r[i] = radii[i];
            }
            d.setCornerRadii(r);
        }
        if (strokeWidth > 0) {
            d.setStroke(strokeWidth, strokeColor);
        }
        return d;
    }
}
