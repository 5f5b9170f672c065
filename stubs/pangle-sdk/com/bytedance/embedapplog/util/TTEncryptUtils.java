// Stand-in for com.bytedance.embedapplog.util.TTEncryptUtils, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.embedapplog.util;

/**
 * The SDK's request encryption, done by its native library (not in this tree). Without that library
 * there is no encryption: {@link #a} answers null, and the callers then send the data unencrypted.
 */
public final class TTEncryptUtils {
    private TTEncryptUtils() {
    }

    public static byte[] a(byte[] data, int length) {
        return null;
    }
}
