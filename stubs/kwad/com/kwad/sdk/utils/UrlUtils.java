/*
 * Stands for the Kuaishou ad SDK's ad URL processing (com.kwad.sdk.utils.UrlUtils), an SDK internal not in
 * this tree. The stand-in knows no URL macros to fill in: the URL is handed back as it came.
 */
package com.kwad.sdk.utils;

import android.content.Context;

public final class UrlUtils {
    private UrlUtils() {
    }

    public static String processUrl(Context context, String url, boolean enableClientProofreadTime) {
        return url;
    }
}
