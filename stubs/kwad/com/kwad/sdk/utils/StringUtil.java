/*
 * Stands for the Kuaishou ad SDK's text helpers under their other name (com.kwad.sdk.utils.StringUtil):
 * hands on to StringUtils.
 */
package com.kwad.sdk.utils;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEquals(String a, String b) {
        return StringUtils.isEquals(a, b);
    }

    public static boolean isNullString(String s) {
        return StringUtils.isNullString(s);
    }
}
