/*
 * Stands for the app's native string library (com.natives.codec.strings.NativeStringDecoder,
 * a JNI library that is not in this tree and can't be had). This stand-in DECRYPTS NOTHING:
 * every member hands the bytes back unchanged as a UTF-8 String. The hidden strings stay hidden.
 */
package com.natives.codec.strings;

import java.nio.charset.StandardCharsets;

public final class NativeStringDecoder {
    private NativeStringDecoder() {
    }

    /** The native decrypt step: here the bytes unchanged, as text; the key is not used. */
    public static String decrypt(byte[] bytes, int key) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    public static String decodeString(byte[] bytes, int key) {
        return decrypt(bytes, key);
    }

    public static String decode(byte[] bytes, int key) {
        return decrypt(bytes, key);
    }

    public static String decryptString(byte[] bytes, int key) {
        return decrypt(bytes, key);
    }

    public static String fromKeyV2(byte[] bytes, int key) {
        return decrypt(bytes, key);
    }

    public static String ooOO0o00(byte[] bytes, int key) {
        return decrypt(bytes, key);
    }
}
