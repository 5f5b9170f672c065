package app.codec.strings;

import app.codec.strings.StringDecode;

/** A name under which callers reach the app's one string decoder, {@link StringDecode}. */
public final class ooOO0o00 {
    private ooOO0o00() {
    }

    public static String ooOO0o00(byte[] bytes, int key) {
        return StringDecode.decodeString(bytes, key);
    }
}
