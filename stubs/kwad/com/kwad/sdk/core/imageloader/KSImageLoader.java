/*
 * Stands for the Kuaishou ad SDK's image loader (com.kwad.sdk.core.imageloader.KSImageLoader), an SDK internal
 * not in this tree. Nothing is fetched: the view shows the placeholder it is given.
 */
package com.kwad.sdk.core.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class KSImageLoader {
    private KSImageLoader() {
    }

    public static void loadCircleIcon(ImageView imageView, String url, Drawable placeholder) {
        if (imageView != null) {
            imageView.setImageDrawable(placeholder);
        }
    }
}
