package shield.runtime.strings.encoded.table;

import app.codec.strings.StringDecode;

/** A name under which callers reach the app's one string decoder, {@link StringDecode}. */
public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static String lookup(byte[] bytes, int key) {
        return StringDecode.decodeString(bytes, key);
    }
}
