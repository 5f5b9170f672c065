// Stand-in for the Pangle SDK's own missing internals (component library): the SDK's file log
// writer as its crash logger uses it (written from core.log.CrashLogger): lines by trace id, a
// throwable's stack, and the writer under them.
package com.bytedance.sdk.component;

import java.io.PrintWriter;

public class FileLogWriter {
    private final PrintWriter writer;

    public FileLogWriter(PrintWriter writer) {
        this.writer = writer;
    }

    public void log(String traceId, String line) {
        writer.println(traceId + ' ' + line);
    }

    public void logThrowable(String traceId, Throwable e) {
        writer.println(traceId);
        if (e != null) {
            e.printStackTrace(writer);
        }
    }

    public PrintWriter getWriter() {
        return writer;
    }
}
