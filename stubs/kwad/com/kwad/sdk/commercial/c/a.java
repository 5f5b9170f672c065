/*
 * Stands for the Kuaishou ad SDK's obfuscated commercial info base (com.kwad.sdk.commercial.c.a), an SDK
 * internal not in this tree: the CommercialInfo model (same package) with chained setters.
 */
package com.kwad.sdk.commercial.c;

import com.kwad.sdk.core.response.model.AdTemplate;

public class a extends CommercialInfo {
    public a setPosId(long posId) {
        this.posId = posId;
        return this;
    }

    public a setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public a setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    /** Fills in the ad's ids from its template. */
    public a bn(AdTemplate adTemplate) {
        return setAdTemplate(adTemplate);
    }

    @Override
    public a setAdTemplate(AdTemplate adTemplate) {
        super.setAdTemplate(adTemplate);
        return this;
    }
}
