/* Stands for the Pangle SDK's animated GIF drawable (com.bytedance.adsdk.media.drawable.AdSettingEntry, its obfuscated
 * name). The GIF animation is not rebuilt: the drawable shows the image's first frame. Written from
 * adexpress.utils.ImageLoader. */
package com.bytedance.adsdk.media.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.nio.ByteBuffer;

public class AdSettingEntry extends BitmapDrawable {
    public AdSettingEntry(Bitmap firstFrame) {
        super(Resources.getSystem(), firstFrame);
    }

    public static AdSettingEntry decode(ByteBuffer buffer) {
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        return new AdSettingEntry(BitmapFactory.decodeByteArray(data, 0, data.length));
    }
}
