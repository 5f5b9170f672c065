/*
 * Stands for the Kuaishou ad SDK's key store (com.kwad.sdk.utils.KeyUtils), an SDK internal not in this tree.
 * The SDK's keys are not here: every key is empty, so encrypting with it fails and the callers'
 * fallbacks (the text as it is) apply.
 */
package com.kwad.sdk.utils;

public final class KeyUtils {
    private KeyUtils() {
    }

    public static String getKey(int index) {
        return "";
    }
}
