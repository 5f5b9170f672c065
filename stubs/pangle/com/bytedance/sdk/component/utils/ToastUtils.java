// Stand-in for the Pangle SDK's own missing internals: shows the SDK's short messages as Android
// toasts, optionally placed by gravity and offsets (written from its callers).
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, String text, int duration) {
        show(context, text, duration, 0, 0, 0);
    }

    public static void show(Context context, String text, int duration, int gravity, int xOffset, int yOffset) {
        makeToast(context, text, duration, gravity, xOffset, yOffset);
    }

    public static void showToast(Context context, String text, int duration) {
        show(context, text, duration);
    }

    public static void showToast(Context context, String text, int duration, int gravity, int xOffset, int yOffset) {
        show(context, text, duration, gravity, xOffset, yOffset);
    }

    /** Shows the toast (duration 1 = long) and hands it back; null when there is nothing to show. */
    public static Toast makeToast(Context context, String text, int duration, int gravity, int xOffset, int yOffset) {
        if (context == null || TextUtils.isEmpty(text)) {
            return null;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), text,
                duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (gravity != 0) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
        return toast;
    }
}
