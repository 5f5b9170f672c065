// Stand-in for com.bytedance.pangle.log.ZeusLogger, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.pangle.log;

import android.util.Log;

/** The plugin runtime's logger: writes to logcat. */
public class ZeusLogger {
    private static volatile boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static String i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        return msg;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, String.valueOf(msg), t);
    }

    public static void errReport(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void errReport(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
