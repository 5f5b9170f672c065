/*
 * Signs a request by building a string from the URL path, its query parameters sorted, and the
 * post data. It passes that string with the app Context to KWEGIDDFP.doSign and stores the result
 * in a header. Signing failures or a missing Context yield an empty signature rather than an
 * exception.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.natives.codec.strings.NativeStringDecoder;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;

/**
 * URL 签名工具类
 * 使用 KWEGIDDFP 对请求进行签名
 */
public final class UrlSigner {

    /**
     * Sorting the query makes the signature independent of parameter order. Post data is appended
     * through CommonUtils.appendDecodedStringResult after a decoded separator.
     */
    private static String buildSignSource(String requestUrl, String postData) {
        Uri uri = Uri.parse(requestUrl);
        StringBuilder builder = new StringBuilder().append(uri.getPath())
                .append(StringDecodeKt.decodeString(new byte[]{}, 20)).append(sortQuery(uri.getQuery()));
        return CommonUtils.appendDecodedStringResult(new byte[]{38}, 104, builder, postData);
    }

    public static void addSignature(String requestUrl, Map<String, String> headers, String postData) {
        String signValue = signContent(buildSignSource(requestUrl, postData));
        headers.put(StringDecodeKt.decodeString(new byte[]{}, 27), signValue);
    }

    /**
     * Splits on a decoded separator and sorts the pieces lexicographically, so pieces "b=2" and
     * "a=1" come out as "a=1" then "b=2" before rejoining. An empty or null query gives "".
     */
    private static String sortQuery(String queryString) {
        if (TextUtils.isEmpty(queryString)) {
            return emptyIfNull(queryString);
        }
        String[] params = queryString.split(StringDecodeKt.decodeString(new byte[]{}, 112));
        Arrays.sort(params);
        return TextUtils.join(NativeStringDecoder.decodeString(new byte[]{-42}, 62), params);
    }

    /**
     * Empty content or no Context skips signing. A null result, or any Throwable (which is
     * reported to ServiceProvider), also becomes "".
     */
    private static String signContent(String content) {
        Context ctx = ServiceProvider.get(ContextService.class).getContext();
        if (ctx == null || TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            String signed = KWEGIDDFP.doSign(ctx, content);
            return signed == null ? "" : signed;
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
        return "";
    }

    /**
     * Turns null into "", so StringBuilder does not append the text "null" to the sign source when
     * the query is null.
     */
    private static String emptyIfNull(String input) {
        return input == null ? "" : input;
    }
}
