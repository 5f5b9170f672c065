/*
 * Stands for the Pangle SDK's logger: the logger that these callers name, which is not in the tree. It writes to
 * android.util.Log; a Throwable passed as the message or as the last argument is logged with its
 * stack trace.
 */
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";
    private static volatile boolean debug;

    private Logger() {
    }

    public static void debug(String tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void e(Object message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void error(String tag, Object message, Object extra) {
        write(Log.ERROR, tag, message, extra);
    }

    public static void info(String tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void log(String tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void logError(Object message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void logError(String tag, Object message, Object extra) {
        write(Log.ERROR, tag, message, extra);
    }

    public static void logException(Object message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void logThrowable(Object message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void printStackTrace(Object message) {
        write(Log.ERROR, TAG, message, null);
    }

    private static void write(int level, String tag, Object message, Object extra) {
        Throwable error = extra instanceof Throwable ? (Throwable) extra
                : message instanceof Throwable ? (Throwable) message : null;
        StringBuilder text = new StringBuilder();
        if (!(message instanceof Throwable)) {
            text.append(message);
        }
        if (extra != null && !(extra instanceof Throwable)) {
            text.append(' ').append(extra);
        }
        if (error != null) {
            text.append('\n').append(Log.getStackTraceString(error));
        }
        Log.println(level, tag == null ? TAG : tag, text.toString());
    }
}
