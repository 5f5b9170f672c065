/*
 * Implements ResponseCrypto for network traffic: outgoing bodies are gzipped, encrypted with
 * KeyUtils.getKey(0) and Base64-encoded, and responses go through the same steps in reverse. Both
 * directions swallow exceptions and return their input unchanged. Headers carry a package-derived
 * value, and signing is delegated to UrlSigner.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.KeyUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

/**
 * 请求加密器
 * 处理请求/响应的加密解密逻辑
 */
public final class RequestEncryptor implements ResponseCrypto {

    /**
     * Package name concatenated with AppUtils.getAppIdentity, computed once and reused while
     * non-empty.
     */
    private static String cachedPackageKey;

    private static String getPackageKey() {
        if (!TextUtils.isEmpty(cachedPackageKey)) {
            return cachedPackageKey;
        }
        Context ctx = ServiceProvider.get(ContextService.class).getContext();
        // With no Context yet, returns "" without caching, so a later call tries again.
        if (ctx == null) {
            return "";
        }
        cachedPackageKey = ctx.getPackageName() + AppUtils.getAppIdentity(ctx);
        return cachedPackageKey;
    }

    @Override
    public final void addSignature(String url, Map<String, String> headers, String asset) {
        UrlSigner.addSignature(url, headers, asset);
    }

    @Override
    public final String encrypt(String body) {
        try {
            final String decodeSign = KeyUtils.getKey(0);
            // Order matters: gzip, then cipher, then Base64, which getResponseData undoes in
            // reverse.
            byte[] compressed = CryptoUtils.gzip(body.getBytes());
            byte[] encrypted = CryptoUtils.encrypt(decodeSign.getBytes(StringDecodeKt.decodeString(new byte[]{}, 53)), compressed);
            byte[] encoded = Base64Codec.getEncoder().encode(encrypted);
            return new String(encoded, NativeStringDecoder.decodeString(new byte[]{}, 234));
        } catch (Exception ex) {
            // silent
        }
        // Reached on any exception, so the caller gets the plain body back.
        return body;
    }

    @Override
    public final void addHeaders(@NonNull Map<String, String> headers) {
        // The value comes from getPackageKey and is "" if no Context is available yet.
        headers.put(StringDecodeKt.decodeString(new byte[]{}, 217), getPackageKey());
        headers.put(NativeStringDecoder.decodeString(new byte[]{}, 231), StringDecodeKt.decodeString(new byte[]{}, 241));
    }

    @Override
    public final String getResponseData(String encoded) {
        try {
            final String decodeSign = KeyUtils.getKey(0);
            // Base64-decodes, decrypts with the String-key overload, then gunzips. If decryption
            // fails, the empty result makes gunzip throw, and the method falls back to returning
            // encoded.
            byte[] compressed = Base64Codec.getDecoder().decode(encoded.getBytes());
            byte[] decrypted = CryptoUtils.decrypt(decodeSign, compressed);
            byte[] decompressed = CryptoUtils.gunzip(decrypted);
            return new String(decompressed, NativeStringDecoder.decodeString(new byte[]{}, 203));
        } catch (Exception ex) {
            // silent
        }
        return encoded;
    }
}
