// Stand-in for the Pangle SDK's own missing internals: where the SDK's log lines go besides
// logcat (written from its callers): the file log writer once the logging plugin made one (none
// here), and the host's log sink once the host registered one.
package com.bytedance.sdk.openadsdk.tools;

import com.bytedance.sdk.component.FileLogWriter;
import com.bytedance.sdk.openadsdk.core.dispatch.helper.LogBridge.LogSink;

public final class LogAdapter {
    /** The file log writer; null while no logging plugin runs. */
    public static volatile FileLogWriter delegate;

    private static volatile LogSink sink;
    private static volatile boolean sinkEnabled;

    private LogAdapter() {
    }

    /** The host's sink for the SDK's log lines, and whether lines go to it. */
    public static void setLogSink(LogSink logSink, boolean enabled) {
        sink = logSink;
        sinkEnabled = enabled;
    }

    public static LogSink getLogSink() {
        return sinkEnabled ? sink : null;
    }
}
