// Stand-in for the Pangle SDK's own missing internals: the state of the SDK's start-up tasks that the
// settings request reports (written from its caller core.settings.DeviceInfoReporter); none tracked (0).
package com.bytedance.sdk.openadsdk.core.task;

public final class TaskStatus {
    private TaskStatus() {
    }

    public static int getStatus() {
        return 0;
    }
}
