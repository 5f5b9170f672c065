package app.codec.builder.decode;

import app.codec.strings.StringDecode;

/** A decode-and-append helper: the text decoded by {@link StringDecode} goes to the caller's builder. */
public final class BuilderStringDecoder {
    private BuilderStringDecoder() {
    }

    public static String decodeAppending(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecode.decodeString(bytes, key)).toString();
    }
}
