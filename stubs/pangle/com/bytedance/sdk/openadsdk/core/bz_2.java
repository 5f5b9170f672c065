// Stand-in for com.bytedance.sdk.openadsdk.core.bz_2, com.bytedance.sdk.openadsdk.core.bz under the name its callers import (bz_2), the Pangle SDK's start state (its missing internals); written from its callers (core.p.m, the SDK's event reporter under its obfuscated name): started now, in the foreground.
package com.bytedance.sdk.openadsdk.core;

public final class bz_2 {
    /** The SDK's start time (elapsed realtime). */
    public static long cy_3 = android.os.SystemClock.elapsedRealtime();
    /** Whether the app is in the background. */
    public static java.util.concurrent.atomic.AtomicBoolean s_3 = new java.util.concurrent.atomic.AtomicBoolean(false);

    private bz_2() {
    }

    /** The main thread's handler, where the SDK builds its views. */
    public static android.os.Handler x() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }
}
