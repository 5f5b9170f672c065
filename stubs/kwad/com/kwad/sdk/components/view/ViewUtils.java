/*
 * Stands for the Kuaishou ad SDK's view helpers (com.kwad.sdk.components.view.ViewUtils), an SDK internal not
 * in this tree: called members only. The device value is the screen's density in dpi.
 */
package com.kwad.sdk.components.view;

import android.content.Context;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static int getDeviceValue(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
