package strings.runtime.codec.bytes.text;

import app.codec.strings.StringDecode;

/** A name under which callers reach the app's one string decoder, {@link StringDecode}. */
public final class ByteDecoder {
    private ByteDecoder() {
    }

    public static String decode(byte[] bytes, int key) {
        return StringDecode.decodeString(bytes, key);
    }
}
