// Stand-in for the Pangle SDK's own missing internals: the settings switch of the stack-trace
// reporter (core.stacktrace.StackTraceReporter); no settings turn it on here: off.
package com.bytedance.sdk.openadsdk.core.stacktrace;

public final class StackTraceConfig {
    private StackTraceConfig() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
