package app.codec.builder.append;

import app.codec.strings.StringDecode;

/** A decode-and-append helper: the text decoded by {@link StringDecode} goes to the caller's builder. */
public final class StringBuilderDecoder {
    private StringBuilderDecoder() {
    }

    public static String appendAndBuild(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String appendWithSuffix(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }
}
