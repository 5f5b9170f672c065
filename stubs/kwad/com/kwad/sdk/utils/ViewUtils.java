/*
 * Stands for the Kuaishou ad SDK's view helpers (com.kwad.sdk.utils.ViewUtils), an SDK internal not in this tree:
 * a view's state for the reports, 1 when it is shown, else 0.
 */
package com.kwad.sdk.utils;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static int getViewState(View view, boolean checkShown) {
        return view != null && view.isShown() ? 1 : 0;
    }
}
