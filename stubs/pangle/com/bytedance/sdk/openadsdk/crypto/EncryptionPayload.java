// Stand-in for the Pangle SDK's own missing internals: the AES key material of a payload and
// that material encrypted with the SDK's RSA key (written from RsaEncryptor and its readers).
package com.bytedance.sdk.openadsdk.crypto;

public class EncryptionPayload {
    public String iv;
    public String key;
    public String encryptedKeys;
}
