/*
 * Stands for the Pangle SDK's LoadCallback (com.bytedance.sdk.component.network.callback): the answer of
 * an asynchronous request of component/http.
 */
package com.bytedance.sdk.component.network.callback;

import com.bytedance.sdk.component.http.BaseDownloader;
import com.bytedance.sdk.component.network.CacheResponse;

import java.io.IOException;

public interface LoadCallback {
    void onResponse(BaseDownloader request, CacheResponse response);

    void onFailure(BaseDownloader request, IOException e);
}
