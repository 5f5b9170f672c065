// Stand-in for the Pangle SDK's own missing internals: thread helpers (main thread through
// MainHandlerHolder, background work through the SDK's ThreadPool; written from the callers).
package com.bytedance.sdk.openadsdk.playback;

import android.os.Looper;

import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.openadsdk.core.MainHandlerHolder;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isWorkerThread() {
        return !isMainThread();
    }

    /** Work asked for on the main thread moves to the background. */
    public static boolean shouldRunAsync() {
        return isMainThread();
    }

    public static void runOnUiThread(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            MainHandlerHolder.getHandler().post(task);
        }
    }

    public static void runOnMainThread(Runnable task) {
        runOnUiThread(task);
    }

    public static void post(Runnable task) {
        ThreadPool.execute(task);
    }

    public static void postTask(Runnable task) {
        ThreadPool.execute(task);
    }

    public static void execute(Runnable task) {
        ThreadPool.execute(task);
    }

    public static void runInBackground(Runnable task) {
        if (isMainThread()) {
            ThreadPool.execute(task);
        } else {
            task.run();
        }
    }
}
