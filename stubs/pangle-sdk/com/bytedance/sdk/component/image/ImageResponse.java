// Stand-in for the Pangle SDK image loader's response under the name ImageListener answers with:
// the loaded bitmap (the image loader's ImageResponse.getResult).
package com.bytedance.sdk.component.image;

public interface ImageResponse<T> {

    T getBitmap();
}
