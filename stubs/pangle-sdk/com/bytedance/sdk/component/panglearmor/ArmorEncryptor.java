/* Stands for a part of the Pangle SDK's anti-fraud module (com.bytedance.sdk.component.panglearmor, native, not in this tree); written from its callers (EnvironmentReporter, AdRouteUtils, AdRequestBuilder, SdkSettings). No armor runs here: its payload encryption is not available, so the SDK keeps its other encoding. */
package com.bytedance.sdk.component.panglearmor;

public final class ArmorEncryptor {
    private static final ArmorEncryptor INSTANCE = new ArmorEncryptor();

    public static ArmorEncryptor getInstance() {
        return INSTANCE;
    }

    public static boolean isAvailable() {
        return false;
    }

    public byte[] encrypt(byte[] data) {
        return null;
    }
}
