/*
 * Stands for the Pangle SDK's API logger: the logger that these callers name, which is not in the tree. It writes to
 * android.util.Log; a Throwable passed as the message or as the last argument is logged with its
 * stack trace.
 */
package com.bytedance.sdk.openadsdk.api;

import android.util.Log;

public final class Logger2 {
    private static final String TAG = "Logger2";
    private static volatile boolean debug;

    private Logger2() {
    }

    public static void log(Object message) {
        write(Log.DEBUG, TAG, message, null);
    }

    public static void log(String tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void logError(Object message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void logException(Object message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void logThrowable(Object message) {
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
