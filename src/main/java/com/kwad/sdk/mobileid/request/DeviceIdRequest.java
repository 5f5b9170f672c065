/*
 * Builds the body of a signed request to the mobile-ID URL. Each getBody call makes a new request
 * id and timestamp and signs them with fixed prefix and suffix strings. It then puts the time,
 * signature, id, prefix and one constant field into the inherited body params.
 */
package com.kwad.sdk.mobileid.request;

import android.annotation.SuppressLint;

import com.kwad.sdk.UrlConfig;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.utils.HashUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONObject;

public final class DeviceIdRequest extends BaseRequest {
    //每次构建请求体时重新生成
    private static String requestId;

    private static String generateRequestId() {
        // String.replace removes every occurrence of the decoded substring from the random UUID
        // text.
        return UUID.randomUUID().toString().replace(NativeStringDecoder.decodeString(new byte[]{}, 204), "");
    }

    @SuppressLint("SimpleDateFormat")
    private static String formatCurrentDate() {
        final Date date = new Date();
        // The date is formatted in the default locale and time zone, so the same instant can read
        // differently on other devices.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(StringDecodeKt.decodeString(new byte[]{}, 165));
        return dateFormatter.format(date);
    }

    private static String getSecretPrefix() {
        return NativeStringDecoder.decodeString(new byte[]{}, 195);
    }

    private static String getSecretSuffix() {
        return NativeStringDecoder.decodeString(new byte[]{}, 237);
    }

    //前缀、参数、后缀拼接后取摘要作为签名
    private static String signParams(String param1, String param2) {
        final var content = new StringBuilder();
        // The hashed text is prefix, date, request id, a fixed decoded string, then suffix, and
        // the receiving side must rebuild it in this order to match.
        CommonUtils.appendThreeStrings(content, getSecretPrefix(), param1, param2);
        content.append(StringDecodeKt.decodeString(new byte[]{}, 15));
        content.append(getSecretSuffix());
        return HashUtils.hash(content.toString());
    }

    @Override
    public final void buildBaseBody() {
    }

    @Override
    public final JSONObject getBody() {
        try {
            // The id is stored before signing, so the signed id and the id placed in the body are
            // the same value.
            requestId = generateRequestId();
            final var dateTime = formatCurrentDate();
            final var signature = signParams(dateTime, requestId);
            putBody(StringDecodeKt.decodeString(new byte[]{}, 95), dateTime);
            putBody(NativeStringDecoder.decodeString(new byte[]{}, 229), signature);
            putBody(NativeStringDecoder.decodeString(new byte[]{}, 245), requestId);
            putBody(NativeStringDecoder.decodeString(new byte[]{}, 221), getSecretPrefix());
            putBody(StringDecodeKt.decodeString(new byte[]{}, 232), NativeStringDecoder.decodeString(new byte[]{}, 9));
        } catch (Throwable e) {
            // The body is still returned after a failure, holding only the fields put before it.
            reportSdkCaughtException(e);
        }

        return mBodyParams;
    }

    @Override
    public final String getUrl() {
        return UrlConfig.getMobileIdUrl();
    }

}
