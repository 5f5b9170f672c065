/* Stands for the Pangle SDK material cache's host adapter (com.bytedance.sdk.component.adexpress.template.config
 * .CacheAdapter): makes the HTTP request for a material's JSON, and gives the cache limit and the default tag. Written
 * from its caller MaterialCacheManager. */
package com.bytedance.sdk.component.adexpress.template.config;

import com.bytedance.sdk.component.http.UrlRequest;

public interface CacheAdapter {
    UrlRequest createRequest();

    int getMaxCacheCount();

    String getDefaultTag();
}
