/*
 * Stands for the Kuaishou ad SDK's exception collector service (com.kwad.sdk.service.api.ExceptionCollector), an SDK
 * internal not in this tree, looked up in ServiceProvider (KsAdSDK.init puts one that hands to the SDK's caught-
 * exception report).
 */
package com.kwad.sdk.service.api;

public interface ExceptionCollector {
    void gatherException(Throwable throwable);
}
