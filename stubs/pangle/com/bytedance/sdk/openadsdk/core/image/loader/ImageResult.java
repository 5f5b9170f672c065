// Stand-in for the Pangle SDK's own missing internals: a loaded ad image as the image loader hands
// it to its listener (written from core.image.loader.ImageLoader): its bytes or bitmap and the
// placeholder id that came with it.
package com.bytedance.sdk.openadsdk.core.image.loader;

import android.graphics.Bitmap;

public class ImageResult {
    private final byte[] data;
    private final Bitmap bitmap;
    private final int placeholderId;

    public ImageResult(byte[] data, int placeholderId) {
        this.data = data;
        this.bitmap = null;
        this.placeholderId = placeholderId;
    }

    public ImageResult(Bitmap bitmap, int placeholderId) {
        this.data = null;
        this.bitmap = bitmap;
        this.placeholderId = placeholderId;
    }
}
