/*
 * Stands for the substitution table of the Kuaishou ad SDK's id cipher
 * (com.kwad.components.core.codec.SBoxTable), an SDK internal not in this tree. The SDK's own table
 * is not here: this one is a fixed permutation of 0..255 of the stand-in's own making
 * (i * 167 + 13 mod 256), so ids it encodes are not the SDK's.
 */
package com.kwad.components.core.codec;

public final class SBoxTable {
    public static final int[] TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            TABLE[i] = (i * 167 + 13) & 0xFF;
        }
    }

    private SBoxTable() {
    }
}
