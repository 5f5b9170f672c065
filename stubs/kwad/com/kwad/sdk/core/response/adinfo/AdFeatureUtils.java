/*
 * Stands for the Kuaishou ad SDK's ad feature accessors (com.kwad.sdk.core.response.adinfo.AdFeatureUtils), an SDK
 * internal not in this tree: whether a gesture other than a tap counts as a click (no), and the app's tags (none
 * in the ads here).
 */
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public final class AdFeatureUtils {
    private AdFeatureUtils() {
    }

    public static boolean isNonClickTriggerEnabled(AdTemplate adTemplate) {
        return false;
    }

    public static List<String> getAppTags(AdTemplate adTemplate) {
        return new ArrayList<>();
    }
}
