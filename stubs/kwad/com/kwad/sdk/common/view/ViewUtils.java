/*
 * Stands for the Kuaishou ad SDK's view measures (com.kwad.sdk.common.view.ViewUtils), an SDK internal not in this
 * tree: called members only.
 */
package com.kwad.sdk.common.view;

import android.content.Context;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** The status bar's height in px, as the system dimension gives it (0 when unknown). */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(Context context, float dp) {
        if (context == null) {
            return (int) dp;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
