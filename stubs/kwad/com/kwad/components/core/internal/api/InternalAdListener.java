/*
 * Stands for the Kuaishou ad SDK's listener of live ads (com.kwad.components.core.internal.api.InternalAdListener),
 * an SDK internal not in this tree.
 */
package com.kwad.components.core.internal.api;

public interface InternalAdListener {
    void onAdCreate(InternalAd ad);

    void onAdDestroy(InternalAd ad);
}
