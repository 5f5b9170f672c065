/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload.core;

import java.util.Map;

/** Makes the result that the callback gets. */
public class ResultBuilder {
    public ImageResult build(ImageRequest task, Object data, Map<String, String> headers, boolean cacheHit) {
        return new ImageResult(task.getUrl(), data, headers, cacheHit);
    }
}
