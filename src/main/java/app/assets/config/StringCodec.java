package app.assets.config;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 text codec of the bundled config and channel values (the same codec as
 * {@code app.assets.config.ChargeManager}, which is not in the build yet).
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String encode(String input) {
        return Base64.encodeToString(input.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The decoded text, or "" when the input is not Base64. */
    public static String decode(String input) {
        try {
            return new String(Base64.decode(input, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
