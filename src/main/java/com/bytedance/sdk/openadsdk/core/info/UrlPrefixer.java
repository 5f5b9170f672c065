/*
 * Prefixes a URL with the app id from AppContext via CommonUtils.concatTwo, or with a fixed
 * decoded prefix when the app id is null or empty.
 */
package com.bytedance.sdk.openadsdk.core.info;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AppContext;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class UrlPrefixer {

    /**
     * 基于 appId 为 URL 增加前缀
     */
    public static String withPrefix(String url) {
        String appId = AppContext.getInstance().getAppIdValue();
        if (TextUtils.isEmpty(appId)) {
            return StringDecodeKt.decodeString(new byte[0],191) + url;
        }
        return CommonUtils.concatTwo(appId, url);
    }

}
