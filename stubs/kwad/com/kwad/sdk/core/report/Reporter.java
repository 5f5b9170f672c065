/*
 * Stands for the Kuaishou ad SDK's action reporter (com.kwad.sdk.core.report.Reporter), an SDK internal not in this
 * tree: hands an action to the SDK's report queue (ReportManager, which reaches no server).
 */
package com.kwad.sdk.core.report;

public final class Reporter {
    private Reporter() {
    }

    public static void report(ReportAction action) {
        ReportManager.report(action);
    }
}
