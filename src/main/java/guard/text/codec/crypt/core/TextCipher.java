package guard.text.codec.crypt.core;

import app.codec.strings.StringDecode;

/** A name under which callers reach the app's one string decoder, {@link StringDecode}. */
public final class TextCipher {
    private TextCipher() {
    }

    public static String decode(byte[] bytes, int key) {
        return StringDecode.decodeString(bytes, key);
    }
}
