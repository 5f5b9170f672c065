/* Stands for the Pangle SDK's dimension helper (com.bytedance.sdk.component.utils.DimenUtils): dp to whole pixels on the
 * context's display. Written from adexpress.layouts.ViewFactory. */
package com.bytedance.sdk.component.utils;

import android.content.Context;

public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
