package com.bytedance.sdk.openadsdk.crypto;

import android.util.Base64;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.codec.strings.StringDecodeKt;

public class CryptoUtils {

    public static String randomString() {
        // 长度是固定16
        return randomString(16);
    }

    public static String randomString(int length) {
        String string = NativeStringDecoder.decodeString(new byte[] {}, 64);
        Random random = new SecureRandom();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(62);
            stringBuffer.append(string.charAt(number));
        }
        return stringBuffer.toString();// 返回拼接后的字符串
    }

    public static String encryptAes(String sk, String iv, String data) {
        String result = null;
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(sk.getBytes(StandardCharsets.UTF_8), StringDecodeKt.decodeString(new byte[] {}, 236));
            Cipher cipher = Cipher.getInstance(NativeStringDecoder.decodeString(new byte[] {}, 19));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
            byte[] encrypted = cipher.doFinal(data.getBytes());
            result = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.logError(StringDecodeKt.decodeString(new byte[] {}, 124), StringDecodeKt.decodeString(new byte[] {}, 137), e);
        }
        return result;
    }

}
