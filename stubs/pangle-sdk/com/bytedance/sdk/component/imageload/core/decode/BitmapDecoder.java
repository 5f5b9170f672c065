/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload.core.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes image bytes into a bitmap. */
public class BitmapDecoder {
    public Bitmap decode(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
