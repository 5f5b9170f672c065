/*
 * Stands for the Kuaishou ad SDK's caught-exception report (com.kwad.components.core.report.ExceptionReporter), an
 * SDK internal not in this tree: written to the SDK log only (no report server).
 */
package com.kwad.components.core.report;

import com.kwad.sdk.core.log.Logger2;

public final class ExceptionReporter {
    private ExceptionReporter() {
    }

    public static void reportSdkCaughtException(Throwable throwable) {
        Logger2.printStackTraceOnly(throwable);
    }
}
