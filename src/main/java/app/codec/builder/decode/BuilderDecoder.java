package app.codec.builder.decode;

import app.codec.strings.StringDecode;

/** A decode-and-append helper: the text decoded by {@link StringDecode} goes to the caller's builder. */
public final class BuilderDecoder {
    private BuilderDecoder() {
    }

    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendDecodedValue(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String buildDecoded(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String completeDecoded(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }
}
