// Stand-in for the Pangle SDK's own missing internals: the SDK's main-thread handler and the
// start-up state read by the settings fetch and the event reports (written from its callers).
package com.bytedance.sdk.openadsdk.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MainHandlerHolder {
    /** When the SDK started (elapsed real time). */
    public static volatile long startTime = SystemClock.elapsedRealtime();
    /** Set once the SDK's start has run. */
    public static final AtomicBoolean started = new AtomicBoolean(false);
    /** Set once a settings fetch has answered. */
    public static volatile boolean instance;
    /** Cleared when the native library can't be loaded. */
    public static volatile boolean available = true;
    /** Settings fetches that failed in a row. */
    private static volatile int failures;

    private static volatile Handler handler;

    private MainHandlerHolder() {
    }

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (MainHandlerHolder.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }

    public static Handler getMainHandler() {
        return getHandler();
    }

    public static void notifySuccess() {
        instance = true;
        failures = 0;
    }

    public static void notifyFailure() {
        failures++;
    }
}
