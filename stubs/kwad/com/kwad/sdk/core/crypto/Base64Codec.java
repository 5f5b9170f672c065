/*
 * Stands for the Kuaishou ad SDK's Base64 coder (com.kwad.sdk.core.crypto.Base64Codec), an SDK internal not in
 * this tree: the standard Base64 encoder and decoder.
 */
package com.kwad.sdk.core.crypto;

import java.util.Base64;

public final class Base64Codec {
    private Base64Codec() {
    }

    public static Base64.Decoder getDecoder() {
        return Base64.getDecoder();
    }

    public static Base64.Encoder getEncoder() {
        return Base64.getEncoder();
    }
}
