/*
 * Stands for the Kuaishou ad SDK's screen orientation helper (com.kwad.sdk.utils.OrientationUtils), an SDK
 * internal not in this tree: whether the SDK's context is in portrait (portrait when there is no context yet).
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.kwad.sdk.api.KsAdSDK;

public final class OrientationUtils {
    private OrientationUtils() {
    }

    public static boolean isOrientationPortrait() {
        Context context = KsAdSDK.getContext();
        return context == null
                || context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
