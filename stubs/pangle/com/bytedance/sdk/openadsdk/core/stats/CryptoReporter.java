// Stand-in for the Pangle SDK's own missing report of failed body encryption/decryption (written from
// its caller config2.ResponseCodec). No report server behind it: the failure is logged.
package com.bytedance.sdk.openadsdk.core.stats;

import android.util.Log;

public final class CryptoReporter {
    private static final CryptoReporter INSTANCE = new CryptoReporter();

    public static CryptoReporter getInstance() {
        return INSTANCE;
    }

    /** kind: 1 decryption gave nothing, 2 unzip failed, 3 encryption failed. */
    public void report(int kind, long duration, String requestKey) {
        Log.w("CryptoReporter", "codec failure " + kind + " " + requestKey);
    }
}
