/*
 * Stands for the Kuaishou ad SDK's trace points (com.kwad.sdk.utils.TraceUtils), an SDK internal not in
 * this tree: each trace point goes to the SDK log.
 */
package com.kwad.sdk.utils;

import com.kwad.sdk.core.log.Logger2;

public final class TraceUtils {
    private TraceUtils() {
    }

    public static void trace(String tag, String message) {
        Logger2.d(tag, message);
    }
}
