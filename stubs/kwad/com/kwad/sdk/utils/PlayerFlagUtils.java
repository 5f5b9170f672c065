/*
 * Stands for the Kuaishou ad SDK's player state flags (com.kwad.sdk.utils.PlayerFlagUtils), an SDK internal not in
 * this tree: the player choice's conditions as bits, in the callers' order (bit 0 the first), then the player kind
 * above them.
 */
package com.kwad.sdk.utils;

public final class PlayerFlagUtils {
    private PlayerFlagUtils() {
    }

    public static int buildStateFlags(boolean forceSoftDecode, boolean systemSoftDecode, boolean softAudioDecode,
            boolean enabled, boolean errorOccurred, boolean forceJavaDecode, int mediaPlayerType) {
        int flags = 0;
        boolean[] bits = {forceSoftDecode, systemSoftDecode, softAudioDecode, enabled, errorOccurred, forceJavaDecode};
        for (int i = 0; i < bits.length; i++) {
            if (bits[i]) {
                flags |= 1 << i;
            }
        }
        return flags | (mediaPlayerType << bits.length);
    }
}
