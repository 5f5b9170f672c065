/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload.core;

import java.util.Map;

/** A finished load: its URL, the data (a bitmap or the bytes), the answer's headers, whether a cache served it. */
public class ImageResult {
    private final String url;
    private final Object data;
    private final Map<String, String> headers;
    private final boolean cacheHit;

    public ImageResult(String url, Object data, Map<String, String> headers, boolean cacheHit) {
        this.url = url;
        this.data = data;
        this.headers = headers;
        this.cacheHit = cacheHit;
    }

    public String getUrl() {
        return url;
    }

    public Object getData() {
        return data;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isCacheHit() {
        return cacheHit;
    }
}
