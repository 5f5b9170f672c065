/*
 * Stands for the Kuaishou ad SDK's app-name privacy rule (com.kwad.sdk.utils.AppInfoPolicy), an SDK internal not in
 * this tree: whether another app's name may be read. The host grants nothing here: no.
 */
package com.kwad.sdk.utils;

import android.content.Context;

public final class AppInfoPolicy {
    private AppInfoPolicy() {
    }

    public static boolean canLoadAppName(Context context, String packageName) {
        return false;
    }
}
