/* Stands for the Pangle SDK's layout-direction helper (com.bytedance.sdk.component.adexpress.utils). */
package com.bytedance.sdk.component.adexpress.utils;

import android.content.Context;
import android.view.View;

public final class LayoutDirectionUtils {
    private LayoutDirectionUtils() {
    }

    public static boolean isRtl(Context context) {
        return context != null
                && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
