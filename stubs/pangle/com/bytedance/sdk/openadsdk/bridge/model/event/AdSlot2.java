// Stand-in for the Pangle SDK's own missing internals: the event that the stack-trace reporter
// (core.stacktrace.StackTraceReporter.onEvent) is handed, read for its message only (none).
package com.bytedance.sdk.openadsdk.bridge.model.event;

public class AdSlot2 {
    public String getMessage() {
        return null;
    }
}
