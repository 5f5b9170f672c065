/*
 * Stands for the Pangle SDK's BaseDownloader (com.bytedance.sdk.component.http), the missing base of the
 * carried request types UrlRequest, BytesRequest, RequestImpl and ResumableDownloader: it holds the URL,
 * the client (a RequestConfig), the tag and the added headers. Written from those callers.
 */
package com.bytedance.sdk.component.http;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.net.http.RequestConfig;
import com.bytedance.sdk.component.network.CacheResponse;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseDownloader implements qv {
    protected final RequestConfig client;
    protected String url;
    /** Whether a text answer is read as bytes first (decoded with the body's charset). */
    protected boolean readTextAsBytes;
    private Object tag;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public BaseDownloader(RequestConfig client) {
        this.client = client;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /** Puts the added headers on the request (a header needs a name). */
    protected void applyHeaders(Request2.Builder builder) {
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (!TextUtils.isEmpty(e.getKey()) && e.getValue() != null) {
                builder.addHeader(e.getKey(), e.getValue());
            }
        }
    }

    /** The common request settings: the added headers. */
    protected void setConfig(Request2.Builder builder) {
        applyHeaders(builder);
    }

    public CacheResponse execute() {
        return loadSync();
    }

    public CacheResponse loadSync() {
        return null;
    }

    /** (for core.resource.ResourceLoader) each header of the map, as addHeader. */
    public void setHeaders(java.util.Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (java.util.Map.Entry<String, String> e : headers.entrySet()) {
            addHeader(e.getKey(), e.getValue());
        }
    }
}
