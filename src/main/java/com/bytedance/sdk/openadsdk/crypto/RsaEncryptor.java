package com.bytedance.sdk.openadsdk.crypto;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.natives.codec.strings.NativeStringDecoder;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.codec.strings.StringDecodeKt;

public class RsaEncryptor {

    private static volatile RsaEncryptor instance;
    private EncryptionPayload payloadCache;
    private PublicKey publicKey = null;

    private static String keyAlgorithm = StringDecodeKt.decodeString(new byte[] {}, 121);
    public static String publicKeyBase64 = NativeStringDecoder.decodeString(new byte[] {}, 178);

    private RsaEncryptor() {}

    private PublicKey parsePublicKey(Context context) throws InvalidKeySpecException, NoSuchAlgorithmException {
        byte[] keyBytes = Base64.decode(publicKeyBase64, Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(NativeStringDecoder.decodeString(new byte[] {}, 57));
        return keyFactory.generatePublic(keySpec);
    }

    private EncryptionPayload buildPayload(Context context) {
        EncryptionPayload re = new EncryptionPayload();
        re.iv = CryptoUtils.randomString();
        re.key = CryptoUtils.randomString();
        String data = re.iv + NativeStringDecoder.decodeString(new byte[] {}, 29) + re.key;
        // Up to three attempts to encrypt the key material
        for (int i = 2; i >= 0; i--) {
            byte[] bytes = encryptWithRsa(context, data);
            if (bytes != null && bytes.length > 0) {
                re.encryptedKeys = Base64.encodeToString(bytes, Base64.NO_WRAP);
            }
            if (!TextUtils.isEmpty(re.encryptedKeys)) {
                break;
            }
        }
        return re;
    }

    private byte[] encryptWithRsa(Context context, String data) {
        try {
            PublicKey publicKey = getPublicKey(context);
            return rsaEncrypt(publicKey, data.getBytes());
        } catch (Exception e) {}
        return null;
    }

    private byte[] rsaEncrypt(PublicKey publicKey, byte[] bytes)
            throws InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(NativeStringDecoder.decodeString(new byte[] {}, 102));
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(bytes);
    }

    private PublicKey getPublicKey(Context context) throws InvalidKeySpecException, NoSuchAlgorithmException {
        if (publicKey == null) {
            publicKey = parsePublicKey(context);
        }
        return publicKey;
    }

    public static RsaEncryptor getInstance() {
        if (instance == null) {
            synchronized (RsaEncryptor.class) {
                if (instance == null) {
                    instance = new RsaEncryptor();
                }
            }
        }
        return instance;
    }

    public EncryptionPayload getPayload(Context context) {
        EncryptionPayload cached = payloadCache;
        if (cached != null) {
            return cached;
        }
        synchronized (this) {
            return payloadCache = buildPayload(context);
        }
    }

}
