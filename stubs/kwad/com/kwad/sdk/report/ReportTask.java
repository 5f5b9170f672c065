/*
 * Stands for the Kuaishou ad SDK's reporting task (com.kwad.sdk.report.ReportTask), an SDK internal not in
 * this tree: a Runnable whose work is doTask; a failure in it is logged, not thrown to the worker thread.
 */
package com.kwad.sdk.report;

public abstract class ReportTask implements Runnable {
    public abstract void doTask();

    @Override
    public final void run() {
        try {
            doTask();
        } catch (Throwable t) {
            SdkUtils.onError();
        }
    }
}
