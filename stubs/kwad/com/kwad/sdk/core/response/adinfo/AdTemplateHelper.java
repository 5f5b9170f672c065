/*
 * Stands for the Kuaishou ad SDK's template helper (com.kwad.sdk.core.response.adinfo.AdTemplateHelper), an SDK
 * internal not in this tree: whether the template's ad downloads an app (AdInfoUtils.isDownloadAd), and its install
 * steps (none in the ads here).
 */
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public final class AdTemplateHelper {
    private AdTemplateHelper() {
    }

    public static boolean isApkDownloadAd(AdTemplate adTemplate) {
        return AdInfoUtils.isDownloadAd(AdTemplateUtils.getAdInfo(adTemplate));
    }

    public static List<String> getApkStepList(AdTemplate adTemplate) {
        return new ArrayList<>();
    }
}
