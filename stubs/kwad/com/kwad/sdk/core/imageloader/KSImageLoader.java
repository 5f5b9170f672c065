/*
 * Stands for the Kuaishou ad SDK's image loader (com.kwad.sdk.core.imageloader.KSImageLoader), an SDK internal
 * not in this tree. Nothing is fetched: the view shows the placeholder it is given.
 */
package com.kwad.sdk.core.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class KSImageLoader {
    public static final int IMGOPTION_NORMAL = 0;

    private KSImageLoader() {
    }

    public static void loadCircleIcon(ImageView imageView, String url, Drawable placeholder) {
        if (imageView != null) {
            imageView.setImageDrawable(placeholder);
        }
    }

    /** An app's icon: nothing is fetched, the view keeps what it shows. */
    public static void loadAppIcon(ImageView imageView, String url, com.kwad.sdk.core.response.model.AdTemplate adTemplate, int radius) {
    }

    /** An image for a listener: nothing is fetched, so the listener hears nothing. */
    public static void loadImage(String url, com.kwad.sdk.core.response.model.AdTemplate adTemplate, int option,
            com.kwad.sdk.core.imageloader.core.listener.ImageLoadingListener listener) {
    }
}
