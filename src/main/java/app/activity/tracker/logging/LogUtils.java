package app.activity.tracker.logging;

import android.util.Log;

/** The activity tracker's log: one message under the given tag, at debug level. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
