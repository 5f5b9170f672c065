package app.codec.builder.core;

import app.codec.strings.StringDecode;

/** A decode-and-append helper: the text decoded by {@link StringDecode} goes to the caller's builder. */
public final class StringAppendDecoder {
    private StringAppendDecoder() {
    }

    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }
}
