package component.util;

import android.util.Log;

/**
 * The logger of the component dispatch: a format (String.format style) and its arguments, written
 * to android.util.Log under this class's name. A message with no arguments is written as it is.
 */
public final class ComponentLogger {
    public static final ComponentLogger DEFAULT = new ComponentLogger(ComponentLogger.class.getSimpleName());

    private final String tag;

    public ComponentLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public void warn(String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public void error(String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        return String.format(format, args);
    }
}
