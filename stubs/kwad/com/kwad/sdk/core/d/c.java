/*
 * Stands for the Kuaishou ad SDK's logger under its obfuscated name (com.kwad.sdk.core.d.c), an SDK internal
 * not in this tree: the same logger as com.kwad.sdk.core.log.Logger2, handing on to it.
 */
package com.kwad.sdk.core.d;

import com.kwad.sdk.core.log.Logger2;

public final class c {
    private c() {
    }

    public static void d(String tag, String msg) {
        Logger2.d(tag, msg);
    }

    public static void printStackTrace(Throwable t) {
        Logger2.printStackTrace(t);
    }
}
