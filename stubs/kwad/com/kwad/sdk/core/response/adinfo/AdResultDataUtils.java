/*
 * Stands for the Kuaishou ad SDK's ad result helpers (com.kwad.sdk.core.response.adinfo.AdResultDataUtils), an SDK
 * internal not in this tree: the first ad of a result, or null.
 */
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdResultDataUtils {
    private AdResultDataUtils() {
    }

    public static AdTemplate getAdTemplate(AdResultData data) {
        if (data == null || data.getAdTemplateList().isEmpty()) {
            return null;
        }
        return data.getAdTemplateList().get(0);
    }
}
