// Stand-in for the Pangle SDK's own missing internals: the SDK's shared handlers (written from its
// callers): one on the main thread, one on a background thread that is started on first use.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class HandlerHolder {
    private static volatile Handler mainHandler;
    private static volatile Handler workerHandler;

    private HandlerHolder() {
    }

    /** The main-thread handler. */
    public static Handler getHandler() {
        if (mainHandler == null) {
            synchronized (HandlerHolder.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static Handler getMainHandler() {
        return getHandler();
    }

    public static Handler getUiHandler() {
        return getHandler();
    }

    public static Handler getDelayHandler() {
        return getHandler();
    }

    /** The background handler (its own thread). */
    public static Handler getWorkerHandler() {
        if (workerHandler == null) {
            synchronized (HandlerHolder.class) {
                if (workerHandler == null) {
                    HandlerThread thread = new HandlerThread("tt_sdk_worker");
                    thread.start();
                    workerHandler = new Handler(thread.getLooper());
                }
            }
        }
        return workerHandler;
    }

    public static Handler getBackgroundHandler() {
        return getWorkerHandler();
    }

    public static Handler getDefaultHandler() {
        return getWorkerHandler();
    }
}
