/*
 * Stands for the Kuaishou ad SDK's view helpers (com.kwad.sdk.view.util.ViewUtils), an SDK internal not in this tree.
 */
package com.kwad.sdk.view.util;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void bindClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
