/*
 * Stands for the Kuaishou ad SDK's caught-exception sink (com.kwad.sdk.service.ExceptionReporter), an SDK internal
 * not in this tree: hands the exception to the SDK's report of caught exceptions.
 */
package com.kwad.sdk.service;

public final class ExceptionReporter {
    private ExceptionReporter() {
    }

    public static void gatherException(Throwable throwable) {
        ServiceProvider.reportSdkCaughtException(throwable);
    }
}
