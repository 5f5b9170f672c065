/*
 * Stands for the Kuaishou ad SDK's exception gatherer (com.kwad.sdk.service.ExceptionGatherer), an SDK internal not in
 * this tree: hands the exception to the SDK's caught-exception report.
 */
package com.kwad.sdk.service;

public final class ExceptionGatherer {
    private ExceptionGatherer() {
    }

    public static void gatherException(Throwable throwable) {
        ServiceProvider.reportSdkCaughtException(throwable);
    }
}
