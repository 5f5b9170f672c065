package app.assets.config;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler: work posted by the ad loaders and loaders' callbacks. */
public final class MainThread2 {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread2() {
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    /** Runs the task on the main thread: now if already there, else posted. */
    public static void post2(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            HANDLER.post(task);
        }
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }

    public static void postDelayed2(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }
}
