/*
 * Stands for the Kuaishou SDK's text format helper under its other name (com.kwad.sdk.utils.StringFormatUtil), an
 * SDK internal not in this tree: hands on to FormatUtil.
 */
package com.kwad.sdk.utils;

public final class StringFormatUtil {
    private StringFormatUtil() {
    }

    public static String format(String pattern, Object... args) {
        return FormatUtil.format(pattern, args);
    }
}
