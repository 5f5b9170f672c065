// Stand-in for the Pangle SDK's internal HTTP client (httpclient.core), which is not in the tree; it hands on to okhttp3.
package com.bytedance.sdk.component.httpclient.core;

public final class MediaType {
    final okhttp3.MediaType real;

    MediaType(okhttp3.MediaType real) {
        this.real = real;
    }

    public static MediaType parse(String value) {
        okhttp3.MediaType m = value == null ? null : okhttp3.MediaType.parse(value);
        return m == null ? null : new MediaType(m);
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
