package strings.runtime.builder.helper;

import app.codec.strings.StringDecode;
import app.util.helpers.CommonUtilsLogKt;

/** A decode-and-append helper: the text decoded by {@link StringDecode} goes to the caller's builder. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static void appendFlagAndLog(StringBuilder builder, boolean value, String tag) {
        CommonUtilsLogKt.logBoolMessage(builder, value, tag);
    }

    public static String appendStringAndBuild(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }

    public static String appendStringAndFlag(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }
}
