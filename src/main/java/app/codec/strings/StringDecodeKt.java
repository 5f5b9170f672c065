package app.codec.strings;

/**
 * The name under which the callers (Java, and Kotlin files that import it as a class) reach
 * {@link StringDecode}: every member hands on to {@code StringDecode.decodeString}.
 */
public final class StringDecodeKt {
    private StringDecodeKt() {
    }

    public static String decodeString(byte[] src, int magic) {
        return StringDecode.decodeString(src, magic);
    }

    public static String decode(byte[] src, int magic) {
        return StringDecode.decodeString(src, magic);
    }

    public static String getDecodeString(byte[] src, int magic) {
        return StringDecode.decodeString(src, magic);
    }

    public static String decrypt(byte[] src, int magic) {
        return StringDecode.decodeString(src, magic);
    }
}
