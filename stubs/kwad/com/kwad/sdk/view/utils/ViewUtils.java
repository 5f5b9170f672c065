/*
 * Stands for the Kuaishou ad SDK's view helpers (com.kwad.sdk.view.utils.ViewUtils), an SDK internal not in this tree:
 * whether an activity's window is full screen (its full-screen flag).
 */
package com.kwad.sdk.view.utils;

import android.app.Activity;
import android.view.WindowManager;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isFullScreen(Activity activity) {
        return activity.getWindow() != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
