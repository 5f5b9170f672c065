/* Stands for the Pangle SDK's image format check (com.bytedance.sdk.component.adexpress.utils.FormatChecker): whether the
 * bytes are an animated (GIF) image. Written from ImageLoader. */
package com.bytedance.sdk.component.adexpress.utils;

import com.bytedance.sdk.component.imageload.core.format.ImageFormats;

public final class FormatChecker {
    private FormatChecker() {
    }

    public static boolean isAnimated(byte[] data) {
        return ImageFormats.isGif(data);
    }
}
