package app.sdk.core.util;

import android.util.Log;

/**
 * The logger of the activity-result helpers: a format (String.format style) and its arguments,
 * written to android.util.Log. A message with no arguments is written as it is.
 */
public enum Logger2 {
    INSTANCE;

    private static final String TAG = Logger2.class.getSimpleName();

    public void d(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public void w(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public void e(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        return String.format(format, args);
    }
}
