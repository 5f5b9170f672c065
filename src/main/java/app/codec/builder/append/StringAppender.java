package app.codec.builder.append;

import app.codec.strings.StringDecode;

/** A decode-and-append helper: the text decoded by {@link StringDecode} goes to the caller's builder. */
public final class StringAppender {
    private StringAppender() {
    }

    public static String appendInt(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendString(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendText(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }
}
