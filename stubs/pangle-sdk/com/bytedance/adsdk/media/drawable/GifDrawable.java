/* Stands for the Pangle SDK's animated GIF drawable (in com.bytedance.adsdk.media.drawable).
 * The GIF animation is not rebuilt: the drawable shows the image's first frame. Written from adexpress.utils.ImageLoader. */
package com.bytedance.adsdk.media.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.nio.ByteBuffer;

public class GifDrawable extends BitmapDrawable {
    public GifDrawable(Bitmap firstFrame) {
        super(Resources.getSystem(), firstFrame);
    }

    public static GifDrawable decode(ByteBuffer buffer) {
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        return new GifDrawable(BitmapFactory.decodeByteArray(data, 0, data.length));
    }
}
