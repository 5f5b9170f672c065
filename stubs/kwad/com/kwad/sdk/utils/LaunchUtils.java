/*
 * Stands for the Kuaishou ad SDK's app-market launch helper (com.kwad.sdk.utils.LaunchUtils), an SDK internal not in
 * this tree: opens a market url through the SDK's IntentLauncher; there is no default market page here.
 */
package com.kwad.sdk.utils;

import android.content.Context;

import com.kwad.sdk.core.download.install.IntentLauncher;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class LaunchUtils {
    private LaunchUtils() {
    }

    public static boolean openByUrl(Context context, String url, AdTemplate adTemplate) {
        return IntentLauncher.launchUrl(context, url) == 1;
    }

    public static boolean openDefault(Context context, AdTemplate adTemplate) {
        return false;
    }
}
