/*
 * Converts request and response payloads between plain JSON and an encrypted form, tagged by an
 * integer format value: 3 for plain JSON and 4 for ciphertext. Outgoing bodies go through
 * buildRequest or buildJsonRequest. These call parseWithFallback or parseWithFlag, which encrypt
 * only when the SdkContext crypto switch is on and ArmorCipher is available; otherwise they fall
 * back to a format-3 JSON parse. Incoming data enters through parseResponse, which either decrypts
 * and gunzips a binary body or decodes a JSON envelope whose format field picks the strategy in
 * decodeContent. Failures are reported to CryptoReporter with code 1, 2 or 3 and end in null or
 * plain results rather than thrown exceptions.
 */
package com.bytedance.sdk.openadsdk.core.config2;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.sdk.component.panglearmor.ArmorCipher;
import com.bytedance.sdk.component.utils.HashUtils2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.network2.ResponseTypeChecker;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device2.GzipUtils;
import com.bytedance.sdk.openadsdk.core.payload.ResponseHolder;
import com.bytedance.sdk.openadsdk.core.stats.CryptoReporter;
import com.natives.codec.strings.NativeStringDecoder;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求 / 响应内容编解码器，专注加解密
 *
 * <p>职责：
 * <ul>
 *   <li>明文 ⇄ 密文转换（含 gzip 压缩）</li>
 *   <li>根据格式值选择解码方式</li>
 * </ul>
 * </p>
 */
public class ResponseCodec {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ResponseCodec instance;

    public static ResponseCodec getInstance() {
        // The outer check skips locking once the instance exists; the inner check under the lock
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (ResponseCodec.class) {
                if (instance == null) {
                    instance = new ResponseCodec();
                }
            }
        }
        return instance;
    }

    /**
     * 明文 → 密文 JSON
     *
     * <p>加密后以 Base64 编码，并连同格式值 4 写入 JSONObject。</p>
     *
     * @param plainText 明文 JSON 字符串
     * @return 加密后的 JSONObject，失败返回 null
     */
    public JSONObject encryptToJson(String plainText) {
        // Returns null without trying when the text is empty or the cipher is unavailable;
        // parseCachedOrRaw treats null as failure and falls back to plain parsing.
        if (TextUtils.isEmpty(plainText) || !ArmorCipher.isAvailable()) {
            return null;
        }
        try {
            // Unlike decryptOrParse, this path does not gzip first: the UTF-8 bytes of the text
            // are encrypted directly.
            byte[] encrypted = ArmorCipher.getInstance().encrypt(plainText.getBytes(StandardCharsets.UTF_8));
            if (encrypted == null) return null;
            // Android's Base64.DEFAULT wraps output with line breaks, so the stored string may
            // span several lines.
            String encoded = Base64.encodeToString(encrypted, Base64.DEFAULT);
            if (TextUtils.isEmpty(encoded)) return null;
            JSONObject json = new JSONObject();
            json.put(StringDecodeKt.decodeString(new byte[]{}, 35), encoded);
            // The format marker 4 is written next to the ciphertext so the receiver knows to
            // decrypt rather than decode.
            json.put(StringDecodeKt.decodeString(new byte[]{}, 205), 4);
            return json;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * 处理内容（带兜底）
     *
     * <p>流程：
     * <ol>
     *   <li>开关未开启 → 直接 JSON 解析</li>
     *   <li>尝试 gzip 压缩并加密（格式 4）</li>
     *   <li>加密失败 → 降级为明文 JSON 解析</li>
     * </ol>
     *
     * @param rawResponse 原始字符串
     * @return 成对的 (格式类型, JSONObject 或 byte[]) 结果
     */
    public Pair<Integer, ?> parseWithFallback(String rawResponse) {
        try {
            // Encryption is attempted only for non-empty text with the crypto switch on; anything
            // thrown there is logged and falls through to parseJson, so the result is either (4,
            // byte[]) or (3, JSONObject).
            if (!TextUtils.isEmpty(rawResponse) && SdkContext.getInstance().isCryptoEnabled()
            ) {
                // The decoded value only serves as the request identifier in a failure report.
                String feature = StringDecodeKt.decodeString(new byte[]{}, 231);
                return decryptOrParse(rawResponse, feature);
            }
        } catch (Throwable e) {
            LogUtils.logMessage(e.getMessage());
        }
        return parseJson(rawResponse);
    }

    /**
     * 纯 JSON 解析（开关关闭或降级时走此路径）
     *
     * @param rawResponse 原始字符串
     * @return {@code (3, JSONObject)}
     */
    public Pair<Integer, JSONObject> parseJson(String rawResponse) {
        JSONObject json = HashUtils2.toJsonObject(rawResponse);
        // The JSONObject is whatever HashUtils2.toJsonObject returns; callers that then call put
        // on it rely on their catch-all blocks.
        return new Pair<>(3, json);
    }

    /**
     * Used on every fallback path so a failed encryption still yields a format-3 result.
     */
    private Pair<Integer, JSONObject> parseRaw(String rawResponse) {
        return parseJson(rawResponse);
    }

    /**
     * 构建 JSON 请求体，非明文格式时附带格式相关的附加字段
     *
     * @param rawBody 原始字符串
     * @return 填充好的 ResponseHolder
     */
    public ResponseHolder buildJsonRequest(String rawBody) {
        JSONObject json = new JSONObject();
        ResponseHolder holder = new ResponseHolder();
        HashMap<String, String> headers = new HashMap<>();
        try {
            // The recorded length is that of the raw text before any encryption; a null body
            // throws here and leaves the holder with an empty JSON body and no headers.
            holder.setLength(rawBody.length());
            // Passes false so that a fallback to plain JSON is not reported from this path.
            Pair<Integer, JSONObject> pair = getInstance().parseWithFlag(rawBody, false);
            int format;
            if (pair != null) {
                json = pair.second;
                Integer first = pair.first;
                // A missing pair or missing format is treated as plain format 3.
                format = first != null ? first.intValue() : 3;
            } else {
                format = 3;
            }
            // These two fields go into the body for every format, so in format 4 they sit next to
            // the ciphertext fields.
            json.put(StringDecodeKt.decodeString(new byte[]{}, 112), SdkConstants.CLIENT_TAG);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 49),
                    StringDecodeKt.decodeString(new byte[]{}, 59));
            // Headers describe the format only for encrypted bodies; for format 4 the last header
            // carries the string "4".
            if (format != 3) {
                headers.put(NativeStringDecoder.decodeString(new byte[]{}, 139), SdkConstants.CLIENT_TAG);
                headers.put(StringDecodeKt.decodeString(new byte[]{}, 237),
                        StringDecodeKt.decodeString(new byte[]{}, 140));
                headers.put(StringDecodeKt.decodeString(new byte[]{}, 83), String.valueOf(format));
            }
        } catch (Throwable ignored) {
        }
        // Set after the try, so the holder always receives a body, even one left partly filled by
        // a failed step.
        holder.setHeaders(headers);
        holder.setJsonBody(json);
        return holder;
    }

    /**
     * 构建请求体：加密成功时使用二进制内容，否则使用 JSON 内容
     *
     * @param rawBody 原始字符串
     * @return 填充好的 ResponseHolder
     */
    public ResponseHolder buildRequest(String rawBody) {
        ResponseHolder holder = new ResponseHolder();
        HashMap<String, String> headers = new HashMap<>();
        try {
            holder.setLength(rawBody.length());
            Pair<Integer, ?> pair = getInstance().parseWithFallback(rawBody);
            Object second;
            int format;
            if (pair != null) {
                second = pair.second;
                Integer first = pair.first;
                if (first != null) {
                    format = first;
                } else {
                    format = 3;
                }
            } else {
                second = null;
                format = 3;
            }
            // Format 4 means second is the gzip-then-encrypt byte array from decryptOrParse, sent
            // as a binary body with its describing headers.
            if (format == 4) {
                headers.put(StringDecodeKt.decodeString(new byte[]{}, 151), SdkConstants.CLIENT_TAG);
                headers.put(StringDecodeKt.decodeString(new byte[]{}, 0),
                        NativeStringDecoder.decodeString(new byte[]{}, 144));
                headers.put(NativeStringDecoder.decodeString(new byte[]{}, 21),
                        String.valueOf(format));
                byte[] body = (byte[]) second;
                headers.put(StringDecodeKt.decodeString(new byte[]{}, 120),
                        StringDecodeKt.decodeString(new byte[]{}, 195));
                holder.setBytesBody(body);
                holder.setHeaders(headers);
            } else {
                // Otherwise second is the format-3 JSONObject; the tag fields go into the body and
                // the header map stays empty.
                JSONObject json = (JSONObject) second;
                json.put(StringDecodeKt.decodeString(new byte[]{}, 14), SdkConstants.CLIENT_TAG);
                json.put(NativeStringDecoder.decodeString(new byte[]{}, 234),
                        StringDecodeKt.decodeString(new byte[]{}, 79));
                holder.setJsonBody(json);
                holder.setHeaders(headers);
            }
        } catch (Throwable ignored) {
        }
        // The setters run inside the try, so after a failure the holder may carry only its length,
        // with no body or headers.
        return holder;
    }

    /**
     * 同时返回处理结果和格式类型
     *
     * @param rawResponse 原始字符串
     * @param shouldReport 加密失败降级时是否上报
     * @return Pair(格式类型, JSONObject)
     */
    public Pair<Integer, JSONObject> parseWithFlag(String rawResponse, boolean shouldReport) {
        try {
            // Unlike parseWithFallback, no empty check is made here; parseCachedOrRaw does it. The
            // result is always JSON: the encrypted wrapper as format 4, or plain as format 3.
            if (SdkContext.getInstance().isCryptoEnabled()
            ) {
                return parseCachedOrRaw(rawResponse, shouldReport);
            }
        } catch (Throwable e) {
            LogUtils.logMessage(e.getMessage());
        }
        return parseJson(rawResponse);
    }

    /**
     * gzip 压缩后加密
     *
     * <p>加密结果为空时降级为明文 JSON 解析，并在加密组件可用时上报。</p>
     *
     * @param rawResponse 原始字符串
     * @param requestKey  请求标识，用于降级上报
     * @return 成对的 (格式类型, JSONObject 或 byte[]) 结果
     */
    public Pair<Integer, ?> decryptOrParse(String rawResponse, String requestKey) {
        // Compresses then encrypts the text; empty input skips straight to the plain parse.
        if (TextUtils.isEmpty(rawResponse)) return parseRaw(rawResponse);
        byte[] result = null;
        // When the cipher is unavailable, result stays null and the code below falls back without
        // reporting.
        if (ArmorCipher.isAvailable()) {
            byte[] gziped = GzipUtils.gzip(rawResponse.getBytes(StandardCharsets.UTF_8));
            result = ArmorCipher.getInstance().encrypt(gziped);
        }
        // An empty byte array counts as failure, the same as null.
        if (result == null || result.length == 0) {
            if (ArmorCipher.isAvailable()) {
                // Code 3 is reported only when encryption was actually attempted and produced
                // nothing.
                CryptoReporter.getInstance().report(3, -1L, requestKey);
            }
            return parseRaw(rawResponse);
        }
        return new Pair<>(4, result);
    }

    /**
     * 网络响应数据解析入口
     *
     * <p>根据响应类型及文本内容判断按二进制解密还是按 JSON 文本解码。</p>
     *
     * @param plain           原始响应数据
     * @param requestKey      请求标识，用于降级上报
     * @param appendExtraField 是否在返回的 JSONObject 内追加附加字段
     * @return 成对的 (是否走文本解析, JSONObject) 结果
     */
    public static Pair<Boolean, JSONObject> parseResponse(CacheResponse plain, String requestKey, boolean appendExtraField) {
        // Headers recognised by ResponseTypeChecker mark the body as binary ciphertext, which is
        // decrypted straight from its bytes.
        if (ResponseTypeChecker.isTargetType(plain.getHeaders())) {
            byte[] body = plain.getBytes();
            return new Pair<>(false, parseBytes(body, requestKey));
        }
        String ret = plain.getBody();
        // Otherwise the text is tested against four decoded markers; if none matches, the body is
        // also treated as binary. Only text that matches at least one goes down the JSON path, as
        // does a null body.
        if (ret != null && !ret.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 157))
                && !ret.endsWith(NativeStringDecoder.decodeString(new byte[]{}, 182))
                && !ret.contains(StringDecodeKt.decodeString(new byte[]{}, 195))
                && !ret.contains(NativeStringDecoder.decodeString(new byte[]{}, 221))
        ) {
            byte[] body = plain.getBytes();
            return new Pair<>(false, parseBytes(body, requestKey));
        }
        JSONObject jsonObject = null;
        if (ret != null) {
            try {
                // A parse error is logged and leaves jsonObject null, so the result becomes (true,
                // null).
                jsonObject = new JSONObject(ret);
            } catch (JSONException e) {
                LogUtils.logThrowable(e);
            }
        }
        return new Pair<>(true, decodeResponseBody(jsonObject, true, appendExtraField));
    }

    /**
     * 响应体解码
     *
     * <p>解码外层 JSONObject 的内容并解析为新的 JSONObject；解码失败时返回原对象。</p>
     *
     * @param jsonObject       外层 JSONObject
     * @param shouldReport     是否进行错误上报
     * @param appendExtraField 是否将外层的附加字段追加到返回的 JSONObject
     * @return 解码后的 JSONObject，输入为 null 时返回 null
     */
    public static JSONObject decodeResponseBody(JSONObject jsonObject, boolean shouldReport, boolean appendExtraField) {
        if (jsonObject == null) return null;
        try {
            String decrypted = "";
            // A null or empty decoded content means the envelope is returned unchanged, for
            // example when the content field is missing.
            String maybeDecrypted = decodeContent(jsonObject, shouldReport);
            // Read before jsonObject is replaced, because the decoded object no longer holds the
            // envelope's fields.
            String extraValue = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 169), "");
            if (TextUtils.isEmpty(maybeDecrypted)) {
                return jsonObject;
            }
            decrypted = maybeDecrypted;
            // The decoded text must itself be JSON; if parsing throws, the assignment never
            // happens and the catch returns the original envelope.
            jsonObject = new JSONObject(decrypted);
            if (!appendExtraField) {
                return jsonObject;
            }
            // If this put fails, the decoded object is still returned, just without the extra
            // field.
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 215), extraValue);
        } catch (Throwable e) {
        }
        return jsonObject;
    }

    /**
     * 从完整响应 JSON 中提取并解码内容
     *
     * <p>根据格式值选择解码策略：
     * <ul>
     *   <li>3：{@code HashUtils2.decodeText} 解码</li>
     *   <li>4：解密</li>
     *   <li>其他：原样返回</li>
     * </ul>
     *
     * @param fullResponse 完整的响应 JSONObject
     * @param shouldReport 是否进行错误上报
     * @return 解码后的内容，失败返回 null
     */
    public static String decodeContent(JSONObject fullResponse, boolean shouldReport) {
        if (fullResponse == null) return null;
        try {
            // A missing format reads as -1 and, like any value other than 3 or 4, returns the
            // content string unchanged.
            int format = fullResponse.optInt(NativeStringDecoder.decodeString(new byte[]{}, 26), -1);
            String content = fullResponse.optString(NativeStringDecoder.decodeString(new byte[]{}, 45));
            if (format == 3) {
                content = HashUtils2.decode(content);
            } else if (format == 4) {
                content = ArmorCipher.getInstance().decryptToString(content);
                // Code 1 marks a decryption that produced nothing, reported only on request.
                if (TextUtils.isEmpty(content) && shouldReport) {
                    CryptoReporter.getInstance().report(1, -1L, null);
                }
            }
            return content;
        } catch (Exception e) {
            // Null here makes decodeResponseBody fall back to the envelope.
            return null;
        }
    }

    private static String decodeBytes(byte[] content, String requestKey) {
        try {
            // Empty input returns null without any report.
            if (content == null || content.length == 0) {
                return null;
            }
            // Decrypt then gunzip reverses decryptOrParse's gzip-then-encrypt order.
            byte[] decrypted = ArmorCipher.getInstance().decrypt(content);
            String ret = GzipUtils.gunzip(decrypted);

            if (TextUtils.isEmpty(ret)) {
                // Code 1 when decryption yielded nothing, code 2 when it yielded bytes but gunzip
                // produced empty text.
                CryptoReporter.getInstance().report(
                        (decrypted == null || decrypted.length == 0) ? 1 : 2,
                        -1L,
                        requestKey
                );
                return null;
            }
            return ret;
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        return null;
    }

    public static JSONObject parseBytes(byte[] data, String requestKey) {
        try {
            String dataString = decodeBytes(data, requestKey);
            // Null is returned for empty decoded text or text that is not a JSON object.
            if (!TextUtils.isEmpty(dataString)) {
                return new JSONObject(dataString);
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        return null;
    }

    /**
     * 尝试加密为 JSON，失败时降级为明文解析
     */
    private Pair<Integer, JSONObject> parseCachedOrRaw(String rawResponse, boolean shouldReport) {
        JSONObject cached = null;
        // 加密组件可用且传入字符串不为空时加密
        if (!TextUtils.isEmpty(rawResponse) && ArmorCipher.isAvailable()) {
            cached = encryptToJson(rawResponse);
        }
        // Success needs a wrapper with a non-empty value under this decoded key; anything else
        // counts as an encryption failure.
        if (cached != null && !TextUtils.isEmpty(cached.optString(StringDecodeKt.decodeString(new byte[]{}, 232)))) {
            return new Pair<>(4, cached);
        }
        // 加密失败，降级到明文，只在加密组件可用且需要上报时上报
        if (ArmorCipher.isAvailable() && shouldReport) {
            // Code 3 is the same code decryptOrParse reports when its encryption fails.
            CryptoReporter.getInstance().report(3, -1L, null);
        }
        return parseRaw(rawResponse);
    }

}
