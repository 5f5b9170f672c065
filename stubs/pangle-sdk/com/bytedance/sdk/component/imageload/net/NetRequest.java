/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload.net;

import com.bytedance.sdk.component.imageload.LoadEventListener;

import java.util.Map;

/** One fetch of image bytes. */
public class NetRequest {
    private final String url;
    private final Map<String, String> headers;
    private final Map<String, String> params;
    private final LoadEventListener listener;

    public NetRequest(String url, Map<String, String> headers, Map<String, String> params, LoadEventListener listener) {
        this.url = url;
        this.headers = headers;
        this.params = params;
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public LoadEventListener getListener() {
        return listener;
    }
}
