// Stand-in for com.bytedance.applog.log.LoggerImpl, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.applog.log;

import android.util.Log;

/** The AppLog tracker's global logger: writes to logcat. */
public class LoggerImpl implements IAppLogLogger {
    private static final String TAG = "AppLog";
    private static final LoggerImpl GLOBAL = new LoggerImpl();

    public static IAppLogLogger global() {
        return GLOBAL;
    }

    @Override
    public void debug(String message, Object... args) {
        Log.d(TAG, join(message, args));
    }

    @Override
    public void warn(String message, Object... args) {
        Log.w(TAG, join(message, args));
    }

    @Override
    public void error(String message, Object... args) {
        Log.e(TAG, join(message, args));
    }

    @Override
    public void error(int category, String message, Object... args) {
        Log.e(TAG, category + " " + join(message, args));
    }

    @Override
    public void error(int category, String message, Throwable error, Object... args) {
        Log.e(TAG, category + " " + join(message, args), error);
    }

    private static String join(String message, Object... args) {
        StringBuilder sb = new StringBuilder(String.valueOf(message));
        if (args != null) {
            for (Object a : args) {
                sb.append(' ').append(a);
            }
        }
        return sb.toString();
    }
}
