/*
 * Stands for the Kuaishou ad SDK's live ad object as its managers see it
 * (com.kwad.components.core.internal.api.InternalAd), an SDK internal not in this tree: the ad's template,
 * whether it allows a pop-up (push) ad after it, and the listeners told of its creation and end.
 */
package com.kwad.components.core.internal.api;

import com.kwad.sdk.core.response.model.AdTemplate;

public interface InternalAd {
    AdTemplate getAdTemplate();

    boolean supportPushAd();

    void addListener(InternalAdListener listener);

    void removeListener(InternalAdListener listener);
}
