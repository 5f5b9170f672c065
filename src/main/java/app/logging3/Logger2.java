/*
 * Sink contract for leveled log messages; the level constants are android.util.Log's values, so
 * implementations can pass levels straight to Log.
 */
package app.logging3;

import android.util.Log;

public interface Logger2 {

    public final static int LEVEL_VERBOSE = Log.VERBOSE;
    public final static int LEVEL_DEBUG = Log.DEBUG;
    public final static int LEVEL_INFO = Log.INFO;
    public final static int LEVEL_WARN = Log.WARN;
    public final static int LEVEL_ERROR = Log.ERROR;
    public final static int LEVEL_ASSERT = Log.ASSERT;

    public void log(int level, String tag, String msg, Throwable t);
}
