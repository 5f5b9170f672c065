package com.bytedance.sdk.component.net.http;

import java.io.IOException;

/** An HTTP answer as the SDK reads it. */
public abstract class NetResponse {
    public abstract int code();

    public abstract String message() throws IOException;

    public abstract boolean isSuccessful();

    public abstract Headers2 headers();

    public abstract ResponseBody2 body();

    public abstract long sentRequestAtMillis();

    public abstract long receivedResponseAtMillis();

    public abstract void close();

    public abstract String header(String name);

    public abstract String headerOrDefault(String name, String defValue);

    public abstract Protocol protocol();

    public abstract ResponseMetrics metrics();

    /** The header's value, or defValue when it is absent. */
    public String header(String name, String defValue) {
        return headerOrDefault(name, defValue);
    }

    /** When the request was sent, as UrlRequest and BytesRequest name it. */
    public long requestTime() {
        return sentRequestAtMillis();
    }

    /** When the answer came, as UrlRequest and BytesRequest name it. */
    public long responseTime() {
        return receivedResponseAtMillis();
    }

    /** Extra facts of the exchange that RequestImpl passes on (none kept here). */
    public java.util.Map<String, Object> extra() {
        return new java.util.HashMap<>();
    }

    /** The status code, as the SDK's URL interceptor names it. */
    public int getCode() {
        return code();
    }

    /** The body as text; null when it cannot be read. */
    public String getContent() {
        try {
            ResponseBody2 body = body();
            return body == null ? null : body.string();
        } catch (IOException e) {
            return null;
        }
    }

    public String getHeader(String name, String defValue) {
        return header(name, defValue);
    }
}
