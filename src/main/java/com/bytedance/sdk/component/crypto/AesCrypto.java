/*
 * Encrypts a string to Base64 ciphertext and decrypts it back with a symmetric cipher. The
 * caller's IV and key strings are used as raw bytes. The algorithm, transformation and charset
 * names come from the string decoder at run time. Both methods catch any failure inside their try
 * block, log its message and return null, so callers must treat null as failure.
 */
package com.bytedance.sdk.component.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.codec.strings.StringDecodeKt;

public class AesCrypto {
    public static String encrypt(String data, String iv, String key) {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringDecodeKt.decodeString(new byte[]{}, 237));
        try {
            Cipher cipher = Cipher.getInstance(NativeStringDecoder.decodeString(new byte[]{}, 205));
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            // Mode 1 is Cipher.ENCRYPT_MODE. The IV bytes must have the length the transformation
            // expects, or init throws and null is returned.
            cipher.init(1, secretKeySpec, ivParameterSpec);
            byte[] byteData = data.getBytes(NativeStringDecoder.decodeString(new byte[]{}, 242));
            byte[] resultBytes = cipher.doFinal(byteData);
            // Base64.DEFAULT breaks the output into lines; decrypt decodes with the same flag, so
            // the text it gets back from here round-trips.
            return Base64.encodeToString(resultBytes, Base64.DEFAULT);
        } catch (Throwable e) {
            LogUtils.logMessage(e.getMessage());
        }
        return null;
    }

    public static String decrypt(String encrypted, String iv, String key) {
        if (TextUtils.isEmpty(encrypted)) {
            return null;
        }
        try {
            byte[] encryptedBytes = Base64.decode(encrypted, Base64.DEFAULT);
            SecretKeySpec susSayKey = new SecretKeySpec(key.getBytes(), NativeStringDecoder.decodeString(new byte[]{}, 244));
            Cipher cipher = Cipher.getInstance(NativeStringDecoder.decodeString(new byte[]{}, 209));
            cipher.init(Cipher.DECRYPT_MODE, susSayKey, new IvParameterSpec(iv.getBytes()));
            // Finishing the cipher checks the padding, so a wrong key or IV usually throws here
            // and the method returns null rather than garbled text.
            byte[] finalState = cipher.doFinal(encryptedBytes);
            // The plaintext bytes become text in the platform default charset.
            return new String(finalState);
        } catch (Throwable e) {
            LogUtils.logMessage(e.getMessage());
        }
        return null;
    }
}
