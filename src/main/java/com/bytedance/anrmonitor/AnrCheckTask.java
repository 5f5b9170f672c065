/*
 * Polls on a schedule for an ANR condition and passes each finding to AnrReporter.report until a
 * report succeeds. The constructor records a file timestamp, sets the monitor check interval to 2,
 * and registers two tasks with TaskDispatcher. The first is delayedCheck, added with 4500, which
 * clears the reported flag. The second is this task, added with 5000, 40 and 5000. Each run picks
 * code 200 with a path when a readable file exists, and code 100 otherwise.
 */
package com.bytedance.anrmonitor;

import com.natives.codec.strings.NativeStringDecoder;

import com.bytedance.monitor.crash.core.MonitorConfig;
import com.bytedance.vf.metrics.TaskDispatcher;

import java.io.File;

public class AnrCheckTask implements Runnable {
    private final AnrReporter monitor;
    /**
     * Set when report returns true, so later runs skip reporting until delayedCheck clears it;
     * volatile so a write by one task is seen by the other.
     */
    private volatile boolean reported = false;
    private long lastModified;

    private Runnable delayedCheck = new Runnable() {

        @Override
        public void run() {
            reported = false;
        }
    };

    public AnrCheckTask(AnrReporter monitor) {
        this.monitor = monitor;
        lastModified = readTraceTimestamp();
        MonitorConfig.setCheckInterval(2);
        TaskDispatcher.getInstance().addTask(4500, delayedCheck);
        TaskDispatcher.getInstance().addTask(5000, this, 40, 5000);
    }

    @Override
    public void run() {
        if (!reported) {
            boolean hasTrace = hasTraceFile();
            int anrCode;
            String traceFile = null;
            if (hasTrace) {
                anrCode = 200;
                traceFile = NativeStringDecoder.decode(new byte[]{}, 147);
            } else {
                anrCode = 100;
            }
            // A false result leaves reported clear, so the next scheduled run tries again.
            if (monitor.report(anrCode, traceFile, 25)) {
                reported = true;
            }
        }
    }

    private boolean hasTraceFile() {
        File trace = new File(NativeStringDecoder.decode(new byte[]{}, 190));
        return trace.exists() && trace.canRead();
    }

    private long readTraceTimestamp() {
        long time = 0;
        final File tracesFile = new File(NativeStringDecoder.decode(new byte[]{}, 92));
        if (tracesFile.exists()) {
            time = tracesFile.lastModified();
        }
        return time;
    }
}
