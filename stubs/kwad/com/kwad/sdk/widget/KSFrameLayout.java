/*
 * Stands for the Kuaishou ad SDK's frame layout (com.kwad.sdk.widget.KSFrameLayout), an SDK internal not in this tree:
 * a FrameLayout that keeps its corner radius and width/height ratio (0: none) and whether the ratio follows the
 * width; no corner is clipped and no size is forced here.
 */
package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KSFrameLayout extends FrameLayout {
    private float radius;
    private float ratio;
    private boolean widthBasedRatio = true;

    public KSFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setWidthBasedRatio(boolean widthBasedRatio) {
        this.widthBasedRatio = widthBasedRatio;
    }
}
