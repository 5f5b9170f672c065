package ads.support.text.format;

import app.codec.strings.StringDecode;

/** A decode-and-append helper: the text decoded by {@link StringDecode} goes to the caller's builder. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendField(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static String appendLabeled(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }
}
