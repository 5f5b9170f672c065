package app.codec.builder;

import app.codec.strings.StringDecode;

/** A decode-and-append helper: the text decoded by {@link StringDecode} goes to the caller's builder. */
public final class DecodedStringBuilder {
    private DecodedStringBuilder() {
    }

    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String finishDecoded(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }
}
