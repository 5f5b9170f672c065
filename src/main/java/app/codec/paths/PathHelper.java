package app.codec.paths;

import app.codec.strings.StringDecode;
import java.io.File;

/** A decode-and-append helper: the text decoded by {@link StringDecode} goes to the caller's builder. */
public final class PathHelper {
    private PathHelper() {
    }

    public static void appendAll(StringBuilder builder, Object first, Object second, Object third) {
        builder.append(first).append(second).append(third);
    }

    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static boolean pathExists(String path) {
        return new File(path).exists();
    }
}
