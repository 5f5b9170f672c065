/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) and the template renderer's ImageLoader call; written from those callers. */
package com.bytedance.sdk.component.imageload.core.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/** Decodes image bytes into a bitmap (with a configuration: in that pixel format, sampled down to fit the size). */
public class BitmapDecoder {
    private final int maxWidth;
    private final int maxHeight;
    private final Bitmap.Config config;

    public BitmapDecoder() {
        this(0, 0, null, null, 0, 0);
    }

    public BitmapDecoder(int width, int height, ImageView.ScaleType scaleType, Bitmap.Config config, int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth > 0 ? maxWidth : width;
        this.maxHeight = maxHeight > 0 ? maxHeight : height;
        this.config = config;
    }

    public Bitmap decode(byte[] data) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        if (config != null) {
            opts.inPreferredConfig = config;
        }
        if (maxWidth > 0 && maxHeight > 0) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            int sample = 1;
            while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            opts.inSampleSize = sample;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
    }
}
