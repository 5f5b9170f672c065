/*
 * Stands for the Kuaishou ad SDK's toast helper (com.kwad.sdk.utils.ToastUtils), an SDK internal not in
 * this tree: a short toast with the text (nothing when there is no context).
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Context context, String text) {
        if (context != null && text != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
