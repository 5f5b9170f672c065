package com.strings.runtime.primary;

import app.codec.strings.StringDecode;

/** A name under which callers reach the app's one string decoder, {@link StringDecode}. */
public final class PrimaryStringDecoder {
    private PrimaryStringDecoder() {
    }

    public static String decode(byte[] bytes, int key) {
        return StringDecode.decodeString(bytes, key);
    }
}
