package ad.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;

/** Screen measures of the Pangle loaders: status bar, dp sizes, the notch, the splash height kept. */
public final class DisplayUtils {
    private static final String PREFS = "ad_display";
    private static final String KEY_SPLASH_HEIGHT = "splash_height";
    private static DisplayMetrics metrics;

    private DisplayUtils() {
    }

    /** Takes the screen's metrics once, before the splash is measured. */
    public static void prepare(Context context) {
        metrics = context.getApplicationContext().getResources().getDisplayMetrics();
    }

    private static DisplayMetrics metrics(Context context) {
        if (metrics == null) {
            prepare(context);
        }
        return metrics;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Keeps the splash's height for the next cold start. */
    public static void saveHeight(Context context, int height) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_SPLASH_HEIGHT, height).apply();
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics m = metrics(context);
        return m.widthPixels / m.density;
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / metrics(context).density + 0.5f);
    }

    /** Whether the screen has a cutout (notch) that the status bar covers. */
    public static boolean hasCutout(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || activity.getWindow() == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
