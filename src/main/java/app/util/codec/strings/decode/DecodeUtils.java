package app.util.codec.strings.decode;

import app.codec.strings.StringDecode;

/** A name under which callers reach the app's one string decoder, {@link StringDecode}. */
public final class DecodeUtils {
    private DecodeUtils() {
    }

    public static String apply(byte[] bytes, int key) {
        return StringDecode.decodeString(bytes, key);
    }
}
