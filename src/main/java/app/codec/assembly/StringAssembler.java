package app.codec.assembly;

import app.codec.strings.StringDecode;

/** A decode-and-append helper: the text decoded by {@link StringDecode} goes to the caller's builder. */
public final class StringAssembler {
    private StringAssembler() {
    }

    public static String appendDecodedWith(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String buildWithDecoded(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String buildWithSuffix(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }
}
