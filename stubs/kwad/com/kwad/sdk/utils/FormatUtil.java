/*
 * Stands for the Kuaishou SDK's text format helper (com.kwad.sdk.utils.FormatUtil), an SDK internal not in this
 * tree: String.format in a fixed locale.
 */
package com.kwad.sdk.utils;

import java.util.Locale;

public final class FormatUtil {
    private FormatUtil() {
    }

    public static String format(String pattern, Object... args) {
        return pattern == null ? "" : String.format(Locale.US, pattern, args);
    }
}
