package app.codec.strings.keyed.decoder;

import app.codec.strings.StringDecode;

/** A name under which callers reach the app's one string decoder, {@link StringDecode}. */
public final class KeyedStringDecoder {
    private KeyedStringDecoder() {
    }

    public static String buildDecodedString(byte[] bytes, int key) {
        return StringDecode.decodeString(bytes, key);
    }
}
