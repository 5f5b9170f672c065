/*
 * Stands for the Kuaishou ad SDK's request timing reporter contract (com.kwad.sdk.core.network.report.Reporter), an
 * SDK internal not in this tree: the steps of one request's timing, chained, then report() (NetworkReporter).
 */
package com.kwad.sdk.core.network.report;

public interface Reporter {
    Reporter startTiming();

    Reporter markRequestSent();

    Reporter computeSendDuration();

    Reporter markFirstResponse();

    Reporter markHeaderReceived();

    Reporter markBodyStart();

    Reporter markReadEnd();

    Reporter setDelay(long delay);

    Reporter setResponseCode(int code);

    Reporter markFinished(int state);

    Reporter setResultCode(int code);

    Reporter setRetry(int code);

    Reporter setRequestUrl(String url);

    Reporter setRequestHost(String host);

    Reporter setErrorMessage(String errorMsg);

    Reporter setTraceTag(String tag);

    Reporter setPayloadType(String networkType);

    void report();
}
