/*
 * Checks that a signature string, decrypted with a built-in public key, equals a given digest. The
 * key is parsed once, when the singleton is first created through getInstance. If parsing fails,
 * keyLoaded stays false and every verify call returns false. verifyFile hashes a file with
 * DigestUtils.fileDigest and hands the result to verify.
 */
package com.qq.e.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class SignatureVerifier {

    public static final byte[] EMPTY_BYTES = {};

    public PublicKey publicKey;
    /**
     * Final and set once in the constructor; it gates every verify call.
     */
    public final boolean keyLoaded;

    /**
     * Holder defers creating the instance until the first call, and class initialisation makes
     * that creation happen once.
     */
    public static SignatureVerifier getInstance() {
        return Holder.INSTANCE;
    }

    public SignatureVerifier() {
        boolean keyloaded = true;
        try {
            this.publicKey = parsePublicKey(NativeStringDecoder.decodeString(new byte[]{}, 90));
        } catch (Throwable e) {
            // Any parse failure, including the exceptions parsePublicKey wraps, only clears
            // keyLoaded; the constructor never throws.
            keyloaded = false;
        }
        keyLoaded = keyloaded;
    }

    public boolean verify(String expectedSig, String digest) {
        if (TextUtils.isEmpty(digest)) {
            return false;
        }
        if (!keyLoaded) {
            return false;
        }
        String decryptedContent = null;
        if (publicKey != null) {
            // The signature is Base64 text, and its decoded bytes are the ciphertext that the
            // public key turns back into the expected digest.
            byte[] encryptedContentBytes = Base64.decode(expectedSig, Base64.DEFAULT);
            try {
                Cipher cipher = Cipher.getInstance(new String(EMPTY_BYTES, StringDecodeKt.decodeString(new byte[]{}, 19)));
                cipher.init(Cipher.DECRYPT_MODE, publicKey);
                byte[] decryptedContentBytes = cipher.doFinal(encryptedContentBytes);
                // Trimming drops surrounding whitespace so the decrypted text can compare equal to
                // the digest.
                decryptedContent = new String(decryptedContentBytes, StringDecodeKt.decodeString(new byte[]{}, 76)).trim();
            } catch (Throwable e) {
                // A failed decryption leaves null, which never equals a non-empty digest, so
                // verification simply fails.
                decryptedContent = null;
            }
        }
        // With publicKey null, decryptedContent stays null and the result is false.
        boolean verified = digest.equals(decryptedContent);
        StringBuilder msgBuilder = new StringBuilder();
        CommonUtils.appendDecodedBoolVoid(new byte[]{}, 239, msgBuilder, verified);
        CommonUtils.appendDecodedStringVoid(new byte[]{}, 19, msgBuilder, digest);
        CommonUtils.appendDecodedStringVoid(new byte[]{}, 44, msgBuilder, decryptedContent);
        return verified;
    }

    public boolean verifyFile(String pluginSig, File pluginFile) {
        if (pluginFile != null && pluginFile.exists()) {
            return verify(pluginSig, DigestUtils.fileDigest(pluginFile));
        }
        return false;
    }

    public final PublicKey parsePublicKey(String encodedKey) throws Exception {
        PublicKey publicKey = null;
        try {
            byte[] decodedKey = Base64.decode(encodedKey, Base64.DEFAULT);
            // The key text is Base64 of an X.509 SubjectPublicKeyInfo structure, the form
            // X509EncodedKeySpec expects.
            KeyFactory factory = KeyFactory.getInstance(StringDecodeKt.decodeString(new byte[]{}, 1));
            publicKey = factory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(StringDecodeKt.decodeString(new byte[]{}, 124));
        } catch (InvalidKeySpecException e) {
            throw new Exception(StringDecodeKt.decodeString(new byte[]{}, 141));
        } catch (NullPointerException e) {
            throw new Exception(NativeStringDecoder.decodeString(new byte[]{}, 177));
        }
        return publicKey;
    }

    public static final class Holder {
        public static final SignatureVerifier INSTANCE = new SignatureVerifier();
    }

}
