package shield.runtime.outline.builder;

import app.codec.strings.StringDecode;
import app.util.helpers.CommonUtilsLogKt;

/** A decode-and-append helper: the text decoded by {@link StringDecode} goes to the caller's builder. */
public final class OutlineHelper {
    private OutlineHelper() {
    }

    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static void logBoolMessage(StringBuilder builder, boolean value, String tag) {
        CommonUtilsLogKt.logBoolMessage(builder, value, tag);
    }
}
