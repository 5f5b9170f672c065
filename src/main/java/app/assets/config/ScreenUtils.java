package app.assets.config;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen's size. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Width and height of the screen in pixels, width the shorter side. */
    public static IntPair getScreenSizeCompat(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new IntPair(Math.min(metrics.widthPixels, metrics.heightPixels),
                Math.max(metrics.widthPixels, metrics.heightPixels));
    }
}
