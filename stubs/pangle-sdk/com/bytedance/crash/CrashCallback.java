// Stand-in for com.bytedance.crash.CrashCallback, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.crash;

/** Handles an uncaught exception that {@link CrashHandler} lets through. */
public interface CrashCallback {
    boolean shouldHandle(Throwable error);

    void handleCrash(long time, Thread thread, Throwable error);
}
