/*
 * Computes a keyed MAC of a string, and encrypts or decrypts bytes with either a Base64-encoded
 * public key or a key made from a string's bytes; binary output becomes text through
 * HashUtils.encodeToString. Algorithm names are decoded at runtime, and the static IV is the only
 * shared state.
 */
package com.bytedance.sdk.openadsdk.core.bj.crypto;

import android.util.Base64;

import com.bytedance.sdk.component.utils.HashUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.codec.strings.StringDecodeKt;

public class CryptoUtils {

    // IV shared by AES encryption and decryption
    private static final byte[] iv = StringDecodeKt.decodeString(new byte[]{},182).getBytes();

    /**
     * Returns null only for a missing algorithm or a rejected key; a null src or key, or an empty
     * key (which SecretKeySpec refuses), throws instead.
     */
    public static String hmacSign(String src,String key){
        try {
            byte[] secretByte = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec skey = new SecretKeySpec(secretByte, NativeStringDecoder.decodeString(new byte[]{},56));
            Mac mac = Mac.getInstance(NativeStringDecoder.decodeString(new byte[]{},79));
            mac.init(skey);
            byte[] hash = mac.doFinal(src.getBytes(StandardCharsets.UTF_8));
            return HashUtils.encodeToString(hash);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null on any failure, such as a key that is not valid Base64 or not an X.509 public
     * key.
     */
    public static String rsaEncrypt(byte[] src,String publicKey){
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(StringDecodeKt.decodeString(new byte[]{},121));
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(keySpec);
            Cipher cipher = Cipher.getInstance(NativeStringDecoder.decodeString(new byte[]{},96));
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] result = cipher.doFinal(src);
            return HashUtils.encodeToString(result);
        }catch (Exception e){
            return null;
        }
    }

    public static String aesCrypt(boolean doEncrypt,byte[] data,String key){

        // This sits outside the try, so a null key throws rather than returning an empty string; a
        // key length the cipher rejects lands in the catch below.
        byte[] keyByte = key.getBytes();
        try {
            //生成密钥
            SecretKeySpec secretKey = new SecretKeySpec(keyByte,NativeStringDecoder.decodeString(new byte[]{},63));
            Cipher cipher = Cipher.getInstance(NativeStringDecoder.decodeString(new byte[]{},103));
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            if (doEncrypt) {
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
            }
            byte[] result = cipher.doFinal(data);
            if(doEncrypt){
                return HashUtils.encodeToString(result);
            }else{
                return new String(result);
            }

        } catch (Exception e) {
            // Any failure in either direction returns an empty string, which looks the same as
            // decrypting an empty plaintext.
            return "";
        }

    }
}
