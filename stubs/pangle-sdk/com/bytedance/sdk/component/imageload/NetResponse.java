/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload;

import java.util.Map;

/** The answer of the image loader's network fetch: status, body (the bytes, or the error), headers. */
public class NetResponse {
    private final int code;
    private final String message;
    private final Object body;
    private final Map<String, String> headers;
    private final boolean cacheHit;

    public NetResponse(int code, String message, Object body, Map<String, String> headers, boolean cacheHit) {
        this.code = code;
        this.message = message;
        this.body = body;
        this.headers = headers;
        this.cacheHit = cacheHit;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isCacheHit() {
        return cacheHit;
    }
}
