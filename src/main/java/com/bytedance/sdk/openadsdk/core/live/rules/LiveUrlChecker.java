/*
 * Sorts ad URLs by their prefix. isLiveAd passes the model's error object to hasLiveScheme, which
 * accepts a URL that starts with either of two prefixes. isSupportedScheme maps each of two
 * deep-link prefixes to a package check through AdRouteUtils.hasPackageFile.
 */
package com.bytedance.sdk.openadsdk.core.live.rules;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.config.AdError2;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class LiveUrlChecker {

    public static boolean isLiveAd(AdModel2 model) {
        // A null model, a null error object or an empty URL all give false, never an exception.
        if (model == null) {
            return false;
        }

        AdError2 adError = model.getAdError();
        return hasLiveScheme(adError);
    }

    public static boolean hasLiveScheme(AdError2 error) {
        if (error == null) {
            return false;
        }

        String url = error.getUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return url.startsWith(StringDecodeKt.decodeString(new byte[]{}, 255))
                || url.startsWith(NativeStringDecoder.decode(new byte[]{}, 254));
    }

    public static boolean isSupportedScheme(String deeplink) {
        if (deeplink == null) {
            return false;
        }

        // The first matching prefix decides. If this prefix matches but the package check fails,
        // the second prefix is not tried.
        if (deeplink.startsWith(NativeStringDecoder.decode(new byte[]{}, 60))) {
            return AdRouteUtils.hasPackageFile(StringDecodeKt.decodeString(new byte[]{}, 96));
        }

        if (deeplink.startsWith(NativeStringDecoder.decode(new byte[]{}, 241))) {
            return AdRouteUtils.hasPackageFile(StringDecodeKt.decodeString(new byte[]{}, 90));
        }

        // A link that matches neither prefix is not supported.
        return false;
    }
}
