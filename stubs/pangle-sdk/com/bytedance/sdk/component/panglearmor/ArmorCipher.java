/* Stands for a part of the Pangle SDK's anti-fraud module (com.bytedance.sdk.component.panglearmor, native, not in this tree); written from its callers (EnvironmentReporter, AdRouteUtils, AdRequestBuilder, SdkSettings). No armor runs here: its decryption of the settings' protected values finds no key, so it answers null. */
package com.bytedance.sdk.component.panglearmor;

public final class ArmorCipher {
    private static final ArmorCipher INSTANCE = new ArmorCipher();

    public static ArmorCipher getInstance() {
        return INSTANCE;
    }

    public String decrypt(String encoded) {
        return null;
    }

    // for config2.ResponseCodec: no armor runs here, so it is never available, and
    // encryption/decryption of a body answer nothing (the codec then sends and reads plain JSON).
    public static boolean isAvailable() {
        return false;
    }

    public byte[] encrypt(byte[] data) {
        return null;
    }

    public byte[] decrypt(byte[] data) {
        return null;
    }

    public String decryptToString(String encoded) {
        return null;
    }
}
