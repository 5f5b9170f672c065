/*
 * Stands for the Kuaishou ad SDK's view helpers (com.kwad.sdk.common.ui.ViewUtils), an SDK internal not in this tree:
 * a view's height set in pixels, and dp turned to pixels.
 */
package com.kwad.sdk.common.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
