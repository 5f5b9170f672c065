package strings.cipher.runtime.support;

import app.codec.strings.StringDecode;

/** A name under which callers reach the app's one string decoder, {@link StringDecode}. */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decrypt(byte[] bytes, int key) {
        return StringDecode.decodeString(bytes, key);
    }
}
