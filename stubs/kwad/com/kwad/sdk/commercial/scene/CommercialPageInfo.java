/*
 * Stands for the Kuaishou ad SDK's ad check report info (com.kwad.sdk.commercial.scene.CommercialPageInfo), an SDK
 * internal not in this tree: which check of an ad failed, its value, and the ad's request and creative ids.
 */
package com.kwad.sdk.commercial.scene;

import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdTemplate;

public class CommercialPageInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String eventPath;
    public String extraValue;
    public long llsid;
    public long creativeId;

    public static CommercialPageInfo create() {
        return new CommercialPageInfo();
    }

    public CommercialPageInfo setEventPath(String eventPath) {
        this.eventPath = eventPath;
        return this;
    }

    public CommercialPageInfo setExtraValue(String extraValue) {
        this.extraValue = extraValue;
        return this;
    }

    public CommercialPageInfo bindAdTemplate(AdTemplate adTemplate) {
        if (adTemplate != null) {
            this.llsid = adTemplate.llsid;
            this.creativeId = AdTemplateUtils.getCreativeId(adTemplate);
        }
        return this;
    }
}
