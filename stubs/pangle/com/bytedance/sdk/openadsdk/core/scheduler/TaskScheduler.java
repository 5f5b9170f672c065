// Stand-in for the Pangle SDK's own missing internals: the switch of the SDK's prioritised task
// scheduler (written from its caller core.device2.LocationHelper); off, so callers use the thread pool.
package com.bytedance.sdk.openadsdk.core.scheduler;

public final class TaskScheduler {
    private TaskScheduler() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
