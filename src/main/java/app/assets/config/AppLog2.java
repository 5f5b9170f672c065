package app.assets.config;

import android.util.Log;

import app.logging3.LogManager;

import java.util.List;

/**
 * The name under which most callers reach the app's logger {@link Logger2}: each member hands on
 * to the member of Logger2 that does the same, and the info and error levels, which Logger2 has
 * no member for, go to the same LogManager.
 */
public final class AppLog2 {
    private AppLog2() {
    }

    public static void d(String tag, String message) {
        Logger2.debug(tag, message);
    }

    public static void debug(String tag, String message) {
        Logger2.debug(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Logger2.logDebug(tag, message);
    }

    public static void debugTraced(String tag, String message) {
        Logger2.debugTraced(tag, message);
    }

    public static void debugWithError(String tag, String message) {
        Logger2.debugWithError(tag, message, null);
    }

    public static void debugWithException(String tag, String message, Throwable throwable) {
        Logger2.debugWithException(tag, message, throwable);
    }

    public static void warn(String tag, String message) {
        Logger2.warn(tag, message);
    }

    public static void i(String tag, String message) {
        LogManager.getInstance().log(Log.INFO, tag, message, null);
    }

    public static void info(String tag, String message) {
        LogManager.getInstance().log(Log.INFO, tag, message, null);
    }

    public static void logInfo(String tag, String message) {
        LogManager.getInstance().log(Log.INFO, tag, message, null);
    }

    public static void error(String tag, String message) {
        LogManager.getInstance().log(Log.ERROR, tag, message, null);
    }

    public static void e(String tag, String message, Throwable throwable) {
        LogManager.getInstance().log(Log.ERROR, tag, message, throwable);
    }

    /** The tags that the logcat logger lets through: the same as {@link Logger2#logAll}. */
    public static void setEntries(List<String> tags) {
        Logger2.logAll(tags);
    }
}
