/*
 * Builds a small JSON report from device info, a numeric code and a content string, then encrypts
 * it with a fresh random 16-byte AES key under AES-GCM and wraps that key with an RSA public key.
 * report drives the flow: randomBytes makes the key, encryptRsa parses the public key through
 * parsePublicKey and feeds the data in chunks to encryptInBlocks, and encryptAesGcm seals the
 * JSON. Both Base64 results are added to the caller's request as two parameters, and nothing is
 * kept between calls.
 */
package com.bytedance.sdk.openadsdk.core.fb.encrypt;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.openadsdk.core.fb.ReportInfo;
import com.bytedance.sdk.openadsdk.core.fb.ReportRequest;
import com.codec.text.strings.TextDecoder;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

import static app.codec.strings.StringDecodeKt.decodeString;

import org.json.JSONObject;

/**
 * 用 RSA 公钥包装一次性 AES 密钥，用 AES-GCM 加密 JSON 明文，并把两段密文写入请求。
 */
public class EncryptedReporter {

    /**
     * 组装明文 JSON，加密后写入请求参数。
     */
    public static void report(ReportRequest client, int code, String content) throws Exception {
        // A null request returns before any key is generated or any JSON is built.
        if (client == null) return;
        // Only the first two entries of the returned array are read, so it must hold at least two.
        String[] info = ReportInfo.getInfo(false);

        JSONObject obj = new JSONObject();
        obj.put(decodeString(new byte[]{}, 66), info[0]);
        obj.put(decodeString(new byte[]{}, 162), info[1]);
        obj.put(TextDecoder.decodeString(new byte[]{}, 204), String.valueOf(code));
        obj.put(TextDecoder.decodeString(new byte[]{}, 9), content);
        String plain = obj.toString();

        // 生成一次性 AES 密钥，GCM IV 取其前 12 字节
        byte[] aesKeyBytes = randomBytes(16);
        byte[] gcmParamBytes = aesKeyBytes;
        String encKey = encryptRsa(aesKeyBytes, decodeString(new byte[]{}, 193));
        // The JSON text is turned into bytes with the platform default charset.
        String encAlg = encryptAesGcm(plain.getBytes(), gcmParamBytes);
        client.addParam(TextDecoder.decodeString(new byte[]{}, 78), encKey);
        client.addParam(TextDecoder.decodeString(new byte[]{}, 5), encAlg);
    }

    /**
     * AES/GCM：加密后产物 = 密文字节（tagLen=128bit内嵌）
     */
    public static String encryptAesGcm(byte[] plainBytes, byte[] gcmParameterSpecBytes)
            throws Exception {
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(decodeString(new byte[]{}, 21));
        SecretKeySpec key = new SecretKeySpec(gcmParameterSpecBytes, decodeString(new byte[]{}, 111));
        // The cipher appends the 128-bit tag to the ciphertext, so a 100-byte plaintext gives 116
        // bytes, which Base64 without line wrapping turns into 156 characters.
        javax.crypto.spec.GCMParameterSpec params = new javax.crypto.spec.GCMParameterSpec(128, Arrays.copyOf(gcmParameterSpecBytes, 12));
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key, params);
        byte[] ciphertext = cipher.doFinal(plainBytes);
        return Base64.encodeToString(ciphertext, Base64.NO_WRAP);
    }

    /**
     * 用 RSA 公钥分段加密数据并输出 Base64；数据或公钥为空时返回 null。
     */
    public static String encryptRsa(byte[] data, String rsaPublicKey) throws Exception {
        if (data == null || TextUtils.isEmpty(rsaPublicKey)) return null;
        // 公钥：X.509 Base64（SPKI），RSA
        java.security.interfaces.RSAPublicKey pub = parsePublicKey(rsaPublicKey);

        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(decodeString(new byte[]{}, 136));
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, pub);
        // For a 2048-bit modulus, blockSize is 256 and maxDataLen is 190, so the 16-byte AES key
        // fits in one chunk and the loop runs once.
        int modulusLen = pub.getModulus().bitLength();
        int blockSize = modulusLen / 8;
        int maxDataLen = blockSize - 66;   // 填充开销
        byte[] encrypted = encryptInBlocks(data, cipher, maxDataLen);
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    private static java.security.interfaces.RSAPublicKey parsePublicKey(String b64Pub) throws Exception {
        byte[] keyBytes = Base64.decode(b64Pub, Base64.DEFAULT);
        // The cast throws ClassCastException if the decoded key is not an RSA public key.
        java.security.KeyFactory kf = java.security.KeyFactory.getInstance(TextDecoder.decodeString(new byte[]{}, 62));
        return (java.security.interfaces.RSAPublicKey)
                kf.generatePublic(new java.security.spec.X509EncodedKeySpec(keyBytes));
    }

    /**
     * 分组加密
     */
    private static byte[] encryptInBlocks(byte[] data, javax.crypto.Cipher cipher, int blockSize)
            throws Exception {
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            int inputLen = data.length;
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密
            while (inputLen - offSet > 0) {
                // Each chunk gets its own doFinal call, and the outputs are joined with no length
                // markers. blockSize must be positive for offSet to advance.
                cache = cipher.doFinal(data, offSet, Math.min(inputLen - offSet, blockSize));
                baos.write(cache, 0, cache.length);
                i++;
                // The offset is recomputed from the chunk count. For example, 400 bytes with
                // blockSize 190 gives chunks of 190, 190 and 20 bytes. Empty data skips the loop
                // and returns an empty array.
                offSet = i * blockSize;
            }
            return baos.toByteArray();
        }
    }

    public static byte[] randomBytes(int len) {
        byte[] b = new byte[len];
        // A new SecureRandom instance is created on every call.
        new SecureRandom().nextBytes(b);
        return b;
    }
}
