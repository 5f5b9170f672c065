/*
 * Stands for the Kuaishou ad SDK's main-thread helper (com.kwad.sdk.utils.UiThreadUtils), an SDK internal
 * not in this tree: hands on to HandlerUtils.
 */
package com.kwad.sdk.utils;

public final class UiThreadUtils {
    private UiThreadUtils() {
    }

    public static void postOnUiThread(Runnable r) {
        HandlerUtils.postOnUiThread(r);
    }
}
