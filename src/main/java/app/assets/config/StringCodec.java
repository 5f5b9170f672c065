package app.assets.config;

/**
 * Base64 text codec of the bundled config and channel values: the name its callers use for
 * {@link ChargeManager}'s codec, which it hands on to.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String encode(String input) {
        return ChargeManager.encode(input);
    }

    /** The decoded text, or "" when the input is not Base64. */
    public static String decode(String input) {
        try {
            return ChargeManager.decode(input);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
