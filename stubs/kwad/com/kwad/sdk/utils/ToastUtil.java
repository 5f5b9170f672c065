/*
 * Stands for the Kuaishou ad SDK's toast helper (com.kwad.sdk.utils.ToastUtil), an SDK internal not in this tree:
 * a platform toast of the text for the given length (0 short).
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
