package app.codec.strings.cipher.core;

import app.codec.strings.StringDecode;

/** A name under which callers reach the app's one string decoder, {@link StringDecode}. */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decryptString(byte[] bytes, int key) {
        return StringDecode.decodeString(bytes, key);
    }
}
