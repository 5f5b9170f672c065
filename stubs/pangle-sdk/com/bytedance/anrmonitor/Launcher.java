// Stand-in for com.bytedance.anrmonitor.Launcher, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.anrmonitor;

import android.content.Context;
import android.os.FileObserver;

/** Starts the ANR monitor once: the reporter and the observer of the trace file. */
public class Launcher {
    private static volatile Launcher instance;
    private final Context context;
    private volatile AnrReporter reporter;
    private TraceFileObserver observer;

    private Launcher(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static Launcher getInstance(Context context) {
        if (instance == null) {
            synchronized (Launcher.class) {
                if (instance == null) {
                    instance = new Launcher(context);
                }
            }
        }
        return instance;
    }

    public synchronized void start() {
        if (reporter != null) {
            return;
        }
        reporter = new AnrReporter(context);
        reporter.start();
    }

    /** Watches the given trace file and reports to the running reporter. */
    public synchronized void watch(String tracePath) {
        if (reporter == null || observer != null) {
            return;
        }
        observer = new TraceFileObserver(reporter, tracePath, FileObserver.CLOSE_WRITE);
        observer.startWatching();
    }

    public AnrReporter getReporter() {
        return reporter;
    }
}
