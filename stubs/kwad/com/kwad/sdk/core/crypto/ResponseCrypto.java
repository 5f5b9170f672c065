/*
 * Stands for the Kuaishou ad SDK's request/answer crypto contract (com.kwad.sdk.core.crypto.ResponseCrypto),
 * an SDK internal not in this tree: sign a request, add its headers, encrypt its body and read an
 * encrypted answer.
 */
package com.kwad.sdk.core.crypto;

import java.util.Map;

public interface ResponseCrypto {
    void addSignature(String url, Map<String, String> headers, String body);

    String encrypt(String body);

    void addHeaders(Map<String, String> headers);

    String getResponseData(String encoded);
}
