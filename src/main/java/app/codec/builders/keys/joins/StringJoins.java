package app.codec.builders.keys.joins;

import app.codec.strings.StringDecode;

/** A decode-and-append helper: the text decoded by {@link StringDecode} goes to the caller's builder. */
public final class StringJoins {
    private StringJoins() {
    }

    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String appendDecodedWithInt(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendIntWithDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(value).append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }
}
