/*
 * Decides whether an ad string qualifies by requiring both the global AdContextProvider switch and
 * a match against one of two decoded type strings.
 */
package com.bytedance.sdk.component.adexpress.utils;

import android.text.TextUtils;

import app.codec.strings.StringDecodeKt;
import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.natives.codec.strings.NativeStringDecoder;

public class CheckUtils {

    public static boolean isEnabledFor(String ad) {
        // If the provider is disabled, the type is never compared.
        return AdContextProvider.isEnabled() && isSupportedType(ad);
    }

    public static boolean isSupportedType(String ad) {

        return TextUtils.equals(ad, StringDecodeKt.decodeString(new byte[]{}, 113)) || TextUtils.equals(ad, NativeStringDecoder.decodeString(new byte[]{}, 15));
    }
}
