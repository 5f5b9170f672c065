package com.bytedance.sdk.component.net.http.internal;

import java.nio.charset.StandardCharsets;

/** Text held as UTF-8 bytes. */
public final class Utf8Bytes {
    private final byte[] data;

    private Utf8Bytes(byte[] data) {
        this.data = data;
    }

    public static Utf8Bytes encode(String s) {
        return new Utf8Bytes(s.getBytes(StandardCharsets.UTF_8));
    }

    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }
}
