package oOoOO00O.oOOOOoo0.ooOO0o00.oOoOO00O.util;

import android.content.Context;

/** The screen's size in pixels, in its current orientation. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
