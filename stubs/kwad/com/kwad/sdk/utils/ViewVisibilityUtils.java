/*
 * Stands for the Kuaishou ad SDK's view visibility check (com.kwad.sdk.utils.ViewVisibilityUtils), an SDK
 * internal not in this tree: a view counts as visible when it is shown and at least the given
 * percentage of its area is on screen.
 */
package com.kwad.sdk.utils;

import android.graphics.Rect;
import android.view.View;

public final class ViewVisibilityUtils {
    private ViewVisibilityUtils() {
    }

    public static boolean isVisible(View view, int percent) {
        if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long visible = (long) rect.width() * rect.height();
        long total = (long) view.getWidth() * view.getHeight();
        return visible * 100 >= total * percent;
    }
}
