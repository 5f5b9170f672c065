/*
 * Stands for the Kuaishou ad SDK's event report queue (com.kwad.sdk.core.report.ReportManager), an SDK
 * internal not in this tree. The stand-in sends nothing to any server: reported events are kept, the
 * latest first dropped beyond a small bound, for the SDK and tests to read.
 */
package com.kwad.sdk.core.report;

import java.util.ArrayList;
import java.util.List;

public final class ReportManager {
    private static final int MAX = 200;
    private static final List<ReportData> REPORTED = new ArrayList<>();

    private ReportManager() {
    }

    public static void report(ReportData data) {
        report(data, false);
    }

    public static void report(ReportData data, boolean immediately) {
        if (data == null) {
            return;
        }
        synchronized (REPORTED) {
            if (REPORTED.size() >= MAX) {
                REPORTED.remove(0);
            }
            REPORTED.add(data);
        }
    }

    /** The events reported so far, oldest first. */
    public static List<ReportData> getReported() {
        synchronized (REPORTED) {
            return new ArrayList<>(REPORTED);
        }
    }
}
