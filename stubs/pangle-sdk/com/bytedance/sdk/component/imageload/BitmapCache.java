/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload;

import android.graphics.Bitmap;

/** A memory cache of decoded bitmaps by key. */
public interface BitmapCache {
    Bitmap get(String key);

    void put(String key, Bitmap bitmap);
}
