package app.assets.config;

import android.util.Base64;

/** Byte-level Base64 of the stored configs and the device id (text form: StringCodec). */
public final class Base642 {
    private Base642() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** The decoded bytes; throws IllegalArgumentException when the text is not Base64 (callers fall back). */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
