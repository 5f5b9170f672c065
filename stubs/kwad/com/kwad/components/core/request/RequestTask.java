/*
 * Stands for the Kuaishou ad SDK's request progress hook (com.kwad.components.core.request.RequestTask),
 * an SDK internal not in this tree: told when the ad cache has chosen how to load.
 */
package com.kwad.components.core.request;

public interface RequestTask {
    void onStrategyChosen();
}
