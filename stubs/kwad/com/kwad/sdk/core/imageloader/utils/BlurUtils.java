/*
 * Stands for the Kuaishou ad SDK's image blur (com.kwad.sdk.core.imageloader.utils.BlurUtils), an SDK internal not
 * in this tree: the image is handed back as it is.
 */
package com.kwad.sdk.core.imageloader.utils;

import android.graphics.Bitmap;

public final class BlurUtils {
    private BlurUtils() {
    }

    public static Bitmap stackBlur(Bitmap bitmap, int radius, boolean canReuse) {
        return bitmap;
    }
}
