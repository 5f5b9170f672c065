/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload;

import com.bytedance.sdk.component.imageload.core.ImageResult;

/** The answer of an image load. */
public interface ImageCallback {
    void onSuccess(ImageResult result);

    void onFailed(int code, String message, Throwable cause);
}
