/*
 * Stands for the Kuaishou ad SDK's resource texts (com.kwad.sdk.utils.ResUtils), an SDK internal not in this tree:
 * the tip shown when a page fails to load (the SDK's string resource).
 */
package com.kwad.sdk.utils;

import android.content.Context;

import com.kwad.sdk.R;

public final class ResUtils {
    private ResUtils() {
    }

    public static String getLoadFailedTip(Context context) {
        return context.getString(R.string.ksad_page_load_failed_tip);
    }
}
