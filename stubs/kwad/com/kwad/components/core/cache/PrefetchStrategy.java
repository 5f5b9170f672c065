/*
 * Stands for the Kuaishou ad SDK's ad cache strategy contract (com.kwad.components.core.cache.PrefetchStrategy),
 * an SDK internal not in this tree: one way of answering a load request (network, cache, fallback).
 */
package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdLoadRequest;

public interface PrefetchStrategy {
    void prefetch(AdLoadRequest request);

    String getName();
}
