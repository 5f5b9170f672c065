// Stand-in for the Pangle SDK's internal HTTP client (httpclient.core), which is not in the tree; it hands on to okhttp3.
package com.bytedance.sdk.component.httpclient.core;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class Response {
    final okhttp3.Response real;
    private byte[] bytes;

    Response(okhttp3.Response real) {
        this.real = real;
    }

    public int code() {
        return real.code();
    }

    public String message() {
        return real.message();
    }

    public boolean isSuccessful() {
        return real.isSuccessful();
    }

    public Map<String, List<String>> headers() {
        return real.headers().toMultimap();
    }

    /** The whole body, read once. */
    public synchronized byte[] bytes() throws IOException {
        if (bytes == null) {
            okhttp3.ResponseBody b = real.body();
            bytes = b == null ? new byte[0] : b.bytes();
        }
        return bytes;
    }

    public String header(String name) {
        return real.header(name);
    }

    public void close() {
        real.close();
    }

    public long sentRequestAtMillis() {
        return real.sentRequestAtMillis();
    }

    public long receivedResponseAtMillis() {
        return real.receivedResponseAtMillis();
    }
}
