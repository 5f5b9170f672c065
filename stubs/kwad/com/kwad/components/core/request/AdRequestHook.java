/*
 * Stands for the Kuaishou ad SDK's hook run before an ad request is sent
 * (com.kwad.components.core.request.AdRequestHook), an SDK internal not in this tree.
 */
package com.kwad.components.core.request;

public interface AdRequestHook {
    void onBeforeRequest();
}
