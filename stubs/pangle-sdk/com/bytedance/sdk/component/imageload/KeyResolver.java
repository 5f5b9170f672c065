/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload;

import com.bytedance.sdk.component.imageload.core.ImageRequest;

/** Makes the cache keys of a request: one for the decoded bitmap, one for the raw bytes. */
public interface KeyResolver {
    String resolveBitmapKey(ImageRequest request);

    String resolveRawKey(ImageRequest request);
}
