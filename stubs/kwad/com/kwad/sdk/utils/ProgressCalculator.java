/*
 * Stands for the Kuaishou ad SDK's download progress helper (com.kwad.sdk.utils.ProgressCalculator), an SDK internal
 * not in this tree: the percent (0..100) of the bytes so far in all; 0 when the size is not known yet.
 */
package com.kwad.sdk.utils;

public final class ProgressCalculator {
    private ProgressCalculator() {
    }

    public static int calculate(long soFarBytes, long totalBytes, boolean showProgress, int progressStyle) {
        if (totalBytes <= 0 || soFarBytes <= 0) {
            return 0;
        }
        return (int) Math.min(100L, soFarBytes * 100L / totalBytes);
    }
}
