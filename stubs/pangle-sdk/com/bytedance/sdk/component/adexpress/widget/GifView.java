/* Stands for the Pangle SDK's GIF image view (com.bytedance.sdk.component.adexpress.widget.GifView). The GIF animation is
 * not rebuilt: the view shows the image's first frame. Written from adexpress.utils.ImageLoader. */
package com.bytedance.sdk.component.adexpress.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class GifView extends ImageView {
    public GifView(Context context) {
        super(context);
    }

    public void setData(byte[] data, boolean loop) {
        if (data != null && data.length > 0) {
            setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
        }
    }
}
