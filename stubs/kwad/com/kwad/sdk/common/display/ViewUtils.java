/*
 * Stands for the Kuaishou ad SDK's display helpers (com.kwad.sdk.common.display.ViewUtils), an SDK internal
 * not in this tree: called members only.
 */
package com.kwad.sdk.common.display;

import android.content.Context;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** dp to whole pixels on this screen. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
