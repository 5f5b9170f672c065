// Stand-in for the Pangle SDK's own missing internals: one image to fetch for an ad (its url and the
// key it is cached under), as the splash cache asks device2.ImageUtils for it.
package com.bytedance.sdk.openadsdk.network;

public class ImageRequest {
    private final String url;
    private final String cacheKey;

    public ImageRequest(String url, String cacheKey) {
        this.url = url;
        this.cacheKey = cacheKey;
    }

    public String getUrl() {
        return url;
    }

    public String getCacheKey() {
        return cacheKey;
    }
}
