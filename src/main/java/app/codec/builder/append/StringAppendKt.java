package app.codec.builder.append;

import app.codec.strings.StringDecode;

/** A decode-and-append helper: the text decoded by {@link StringDecode} goes to the caller's builder. */
public final class StringAppendKt {
    private StringAppendKt() {
    }

    public static void appendDecodedStringVoid(byte[] bytes, int key, StringBuilder builder, Object value) {
        builder.append(StringDecode.decodeString(bytes, key)).append(value);
    }
}
