package app.assets.config;

/** The analytics settings' name for the app's AES helper: Base64 text decrypted with one key (also its IV). */
public final class AesCipher {
    private AesCipher() {
    }

    public static String decryptFromBase64(String encodedText, String key) {
        return app.crypto.aes.AesCipher.INSTANCE.decryptFromBase64(encodedText, key, key);
    }
}
