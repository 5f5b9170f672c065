package app.codec.helpers.core;

import android.util.Log;
import app.codec.strings.StringDecode;

/** A decode-and-append helper: the text decoded by {@link StringDecode} goes to the caller's builder. */
public final class StringCalls {
    private StringCalls() {
    }

    public static String concat(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(StringDecode.decodeString(bytes, key)).append(value).toString();
    }

    public static void log(byte[] bytes, int key, Object message, String tag) {
        Log.d(tag, StringDecode.decodeString(bytes, key) + message);
    }
}
