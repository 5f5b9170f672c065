/*
 * Stands for the Kuaishou ad SDK's main-thread and small helpers (com.kwad.sdk.utils.HandlerUtils),
 * an SDK internal not in this tree: posting to the UI thread, closing quietly, error text.
 */
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.Closeable;
import java.io.PrintWriter;
import java.io.StringWriter;

public class HandlerUtils {
    private static final Handler UI = new Handler(Looper.getMainLooper());

    /** Runs at once when on the UI thread, else posts it there. */
    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            UI.post(r);
        }
    }

    public static void postOnUiThread(Runnable r) {
        UI.post(r);
    }

    public static void runOnUiThreadDelay(Runnable r, long delayMillis) {
        UI.postDelayed(r, delayMillis);
    }

    public static void runOnUiThreadDelay(Runnable r, Object token, long delayMillis) {
        postDelayed(r, token, delayMillis);
    }

    public static void postDelayed(Runnable r, Object token, long delayMillis) {
        UI.postAtTime(r, token, SystemClock.uptimeMillis() + delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        UI.removeCallbacks(r);
    }

    public static void removeUiCallback(Runnable r) {
        UI.removeCallbacks(r);
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean isEmptyString(String s) {
        return s == null || s.isEmpty();
    }

    public static String getStackTrace(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        return w.toString();
    }

    public static String throwableToString(Throwable t) {
        return getStackTrace(t);
    }
}
