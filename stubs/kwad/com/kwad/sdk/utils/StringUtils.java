/*
 * Stands for the Kuaishou ad SDK's text helpers (com.kwad.sdk.utils.StringUtils), an SDK internal not in this
 * tree: called members only.
 */
package com.kwad.sdk.utils;

import android.text.TextUtils;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for null, empty, or the text "null". */
    public static boolean isNullString(String s) {
        return TextUtils.isEmpty(s) || "null".equalsIgnoreCase(s.trim());
    }

    public static boolean isEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /** True unless the text is an http(s) address. */
    public static boolean isInvalidUrl(String url) {
        return TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"));
    }
}
