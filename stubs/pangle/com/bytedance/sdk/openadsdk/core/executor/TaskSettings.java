// Stand-in for the Pangle SDK's own missing internals: whether device info refreshes off the caller's
// thread (written from its callers: no, it refreshes in place).
package com.bytedance.sdk.openadsdk.core.executor;

public final class TaskSettings {
    private TaskSettings() {
    }

    public static boolean isAsyncRefreshEnabled() {
        return false;
    }
}
