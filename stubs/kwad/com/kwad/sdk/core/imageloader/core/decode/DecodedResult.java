/*
 * Stands for the Kuaishou ad SDK's decoded image (com.kwad.sdk.core.imageloader.core.decode.DecodedResult), an SDK
 * internal not in this tree.
 */
package com.kwad.sdk.core.imageloader.core.decode;

import android.graphics.Bitmap;

public class DecodedResult {
    public Bitmap mBitmap;
}
