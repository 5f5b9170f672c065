/*
 * Stands for the Kuaishou ad SDK's exception collecting service contract
 * (com.kwad.sdk.service.api.ExceptionGatherService), an SDK internal not in this tree.
 */
package com.kwad.sdk.service.api;

public interface ExceptionGatherService {
    void gatherException(Throwable throwable);
}
