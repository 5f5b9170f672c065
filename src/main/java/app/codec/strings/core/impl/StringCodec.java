package app.codec.strings.core.impl;

import app.codec.strings.StringDecode;

/** A name under which callers reach the app's one string decoder, {@link StringDecode}. */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(byte[] bytes, int key) {
        return StringDecode.decodeString(bytes, key);
    }
}
