/*
 * Stands for the Kuaishou ad SDK's touch helpers (com.kwad.sdk.utils.TouchEventUtils), an SDK internal not in this
 * tree: a press and release count as a click when the finger moved less than the platform's touch slop (8 dp); no
 * further check of the click is made here.
 */
package com.kwad.sdk.utils;

import android.content.res.Resources;
import android.view.MotionEvent;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class TouchEventUtils {
    private TouchEventUtils() {
    }

    public static boolean isClick(MotionEvent down, MotionEvent up) {
        if (down == null || up == null) {
            return false;
        }
        float slop = 8 * Resources.getSystem().getDisplayMetrics().density;
        return Math.hypot(up.getX() - down.getX(), up.getY() - down.getY()) < slop;
    }

    public static boolean isValidClick(MotionEvent down, MotionEvent up, AdTemplate adTemplate) {
        return true;
    }
}
