/*
 * Provides a symmetric cipher wrapper and in-memory gzip helpers over byte arrays. encrypt and
 * decrypt both go through runCipher, which builds a key spec and Cipher from decoded algorithm
 * names and returns an empty array instead of throwing on any exception. gzip and gunzip wrap the
 * input in a ByteArrayInputStream, stream it through gzipTo or gunzipTo in 1024-byte chunks, and
 * close their streams quietly in finally blocks.
 */
package com.kwad.sdk.core.crypto;

import com.kwad.sdk.crash.utils.IoUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.codec.strings.StringDecodeKt;

/**
 * 加密工具类
 * 提供加解密和 Gzip 压缩/解压功能
 */
public final class CryptoUtils {
    /**
     * Charset resolved once at class load from a decoded name; decrypt uses it to turn its String
     * key into bytes.
     */
    public static final Charset UTF_8 = Charset.forName(NativeStringDecoder.decodeString(new byte[]{}, 11));

    /**
     * Any exception during key setup or doFinal returns a zero-length array, so a failure shows up
     * as empty output rather than an exception.
     */
    private static byte[] runCipher(byte[] key, byte[] data, int mode) {
        byte[] result = new byte[0];
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(key, NativeStringDecoder.decodeString(new byte[]{}, 168));
            final Cipher cipher = Cipher.getInstance(StringDecodeKt.decodeString(new byte[]{}, 214));
            cipher.init(mode, keySpec);
            return cipher.doFinal(data);
        } catch (Exception ex) {
            return result;
        }
    }

    /**
     * Compresses raw entirely in memory. toByteArray is read only after gzipTo has finished the
     * gzip stream, so the trailer is included.
     */
    public static byte[] gzip(byte[] raw) throws IOException {
        ByteArrayInputStream input = null;
        ByteArrayOutputStream output = null;
        byte[] gzipData;
        try {
            input = new ByteArrayInputStream(raw);
            output = new ByteArrayOutputStream();
            gzipTo(input, output);
            gzipData = output.toByteArray();
            output.flush();
        } finally {
            IoUtils.closeQuietly(output);
            IoUtils.closeQuietly(input);
        }
        return gzipData;
    }

    private static void gzipTo(InputStream src, OutputStream dst) throws IOException {
        GZIPOutputStream gz = null;
        try {
            // Wrapping dst means closing gz also closes dst; closing a ByteArrayOutputStream does
            // not discard its buffered bytes.
            gz = new GZIPOutputStream(dst);
            byte[] buf = new byte[1024];
            int n;
            while ((n = src.read(buf, 0, 1024)) != -1) {
                gz.write(buf, 0, n);
            }
            // finish writes the gzip trailer; without it the output would be a truncated stream.
            gz.finish();
            gz.flush();
        } finally {
            IoUtils.closeQuietly(gz);
        }
    }

    /**
     * Uses the key bytes as given, with ENCRYPT_MODE.
     */
    public static byte[] encrypt(byte[] key, byte[] data) {
        return runCipher(key, data, Cipher.ENCRYPT_MODE);
    }

    /**
     * Copies decompressed chunks until end of stream. Input that is not gzip makes the
     * GZIPInputStream constructor throw IOException to the caller.
     */
    private static void gunzipTo(InputStream src, OutputStream dst) throws IOException {
        GZIPInputStream gz = null;
        try {
            gz = new GZIPInputStream(src);
            byte[] buf = new byte[1024];
            int n;
            while ((n = gz.read(buf, 0, 1024)) != -1) {
                dst.write(buf, 0, n);
            }
        } finally {
            IoUtils.closeQuietly(gz);
        }
    }

    /**
     * Unlike encrypt, takes the key as a String and encodes it with UTF_8 before building the key
     * spec.
     */
    public static byte[] decrypt(String key, byte[] data) {
        return runCipher(key.getBytes(UTF_8), data, Cipher.DECRYPT_MODE);
    }

    /**
     * Mirrors gzip. Empty or malformed input propagates an IOException from gunzipTo.
     */
    public static byte[] gunzip(byte[] raw) throws IOException {
        ByteArrayInputStream input = null;
        ByteArrayOutputStream output = null;
        byte[] ungzipData;
        try {
            input = new ByteArrayInputStream(raw);
            output = new ByteArrayOutputStream();
            gunzipTo(input, output);
            ungzipData = output.toByteArray();
            output.flush();
        } finally {
            IoUtils.closeQuietly(output);
            IoUtils.closeQuietly(input);
        }
        return ungzipData;
    }
}
