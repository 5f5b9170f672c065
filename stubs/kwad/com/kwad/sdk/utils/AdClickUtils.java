/*
 * Stands for the Kuaishou ad SDK's click record (com.kwad.sdk.utils.AdClickUtils), an SDK internal not in
 * this tree: when an ad was last clicked. The stand-in keeps no click record (0: never).
 */
package com.kwad.sdk.utils;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdClickUtils {
    private AdClickUtils() {
    }

    public static long getClickTime(AdTemplate adTemplate) {
        return 0L;
    }
}
