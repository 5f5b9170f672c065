// Stand-in for the Pangle SDK's own missing internals: the express renderer's bitmap blur, under
// the name the reward screen's bottom bar (CountdownController) calls; hands on to the blur that
// the UGen helpers already have (DimensionParser.blur: scaled down by the radius and back up).
package com.bytedance.sdk.component.adexpress.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.adsdk.ugeno.util.DimensionParser;

public final class BitmapBlur {
    private BitmapBlur() {
    }

    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        return DimensionParser.blur(context, bitmap, radius);
    }
}
