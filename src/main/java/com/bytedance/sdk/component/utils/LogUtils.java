/*
 * Stands for the Pangle SDK's log utility: the logger that these callers name, which is not in the tree. It writes to
 * android.util.Log; a Throwable passed as the message or as the last argument is logged with its
 * stack trace.
 */
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";
    private static volatile boolean debug;
    private static volatile Object callback;

    private LogUtils() {
    }

    public static void d(Object message) {
        write(Log.DEBUG, TAG, message, null);
    }

    public static void d(String tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void debug(Object message) {
        write(Log.DEBUG, TAG, message, null);
    }

    public static void debug(String tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void debug(String tag, Object message, Object extra) {
        write(Log.DEBUG, tag, message, extra);
    }

    public static void debugValue(String tag, Object message, Object extra) {
        write(Log.DEBUG, tag, message, extra);
    }

    public static void debugValues(String tag, Object message, Object extra) {
        write(Log.DEBUG, tag, message, extra);
    }

    public static void debugValues(String tag, Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        write(Log.DEBUG, tag, builder, null);
    }

    public static void e(Object message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void e(String tag, Object message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void e(String tag, Object message, Object extra) {
        write(Log.ERROR, tag, message, extra);
    }

    public static void error(Object message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void error(String tag, Object message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void error(String tag, Object message, Object extra) {
        write(Log.ERROR, tag, message, extra);
    }

    public static void i(String tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void info(String tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isDebugEnabled() {
        return debug;
    }

    public static boolean isDebugMode() {
        return debug;
    }

    public static boolean isEnabled() {
        return debug;
    }

    public static void log(Object message) {
        write(Log.DEBUG, TAG, message, null);
    }

    public static void log(String tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void log(String tag, Object message, Object extra) {
        write(Log.DEBUG, tag, message, extra);
    }

    public static void logDebug(Object message) {
        write(Log.DEBUG, TAG, message, null);
    }

    public static void logDebug(String tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void logError(Object message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void logError(String tag, Object message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void logError(String tag, Object message, Object extra) {
        write(Log.ERROR, tag, message, extra);
    }

    public static void logException(Object message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void logException(String tag, Object message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void logMessage(Object message) {
        write(Log.DEBUG, TAG, message, null);
    }

    public static void logMessage(String tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void logTagged(String tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void logTaggedException(String tag, Object message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void logThrowable(Object message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void logThrowable(String tag, Object message, Object extra) {
        write(Log.ERROR, tag, message, extra);
    }

    public static void logWarning(Object message) {
        write(Log.WARN, TAG, message, null);
    }

    public static void logWarning(String tag, Object message) {
        write(Log.WARN, tag, message, null);
    }

    public static void logWithTag(String tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void openDebugMode() {
        debug = true;
    }

    public static void printError(Object message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void printError(String tag, Object message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void printException(Object message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void printStackTrace(Object message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void printThrowable(Object message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void setLogCallback(Object callback) {
        LogUtils.callback = callback;
    }

    public static void w(String tag, Object message) {
        write(Log.WARN, tag, message, null);
    }

    public static void warn(String tag, Object message) {
        write(Log.WARN, tag, message, null);
    }

    public static void warn(String tag, Object message, Object extra) {
        write(Log.WARN, tag, message, extra);
    }

    public static void warnError(String tag, Object message, Object extra) {
        write(Log.ERROR, tag, message, extra);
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
