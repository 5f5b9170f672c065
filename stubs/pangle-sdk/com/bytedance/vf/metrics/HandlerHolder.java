// Stand-in for com.bytedance.vf.metrics.HandlerHolder, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.vf.metrics;

import android.os.Handler;
import android.os.HandlerThread;

/** The monitor's one background handler. */
public class HandlerHolder {
    private static volatile Handler handler;

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (HandlerHolder.class) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread("monitor");
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }
}
