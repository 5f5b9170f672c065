// Stand-in for the Pangle SDK image loader's result callback (not in the carried source): written from its
// caller (openadsdk.core.frequency.BlurImageCallback): the loaded image or the failure with its code.
package com.bytedance.sdk.component.imageloader;

public interface ImageCallback<T> {

    void onResponse(ImageResponse<T> response);

    void onFailure(int code, String message, Throwable error);
}
