/*
 * Stands for the Kuaishou ad SDK's resource helpers (com.kwad.sdk.utils.ResourceUtils), an SDK internal not in this
 * tree: the host's resources, a drawable of the host by name (0 when none), and the host app's icon.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getAppIconId(Context context) {
        return context.getApplicationInfo().icon;
    }
}
