/*
 * Stands for the Kuaishou ad SDK's ad template helper (com.kwad.sdk.core.response.b.b in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class b {
    private b() {
    }

    /** The template's play card template id: none. */
    public static String dJ(AdTemplate adTemplate) {
        return null;
    }
}
