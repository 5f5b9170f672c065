/*
 * Stands for the Kuaishou ad SDK's ad template helper (com.kwad.sdk.core.response.b.e in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class e {
    private e() {
    }

    /** The template's first ad info: none here. */
    public static AdInfo el(AdTemplate adTemplate) {
        return null;
    }
}
