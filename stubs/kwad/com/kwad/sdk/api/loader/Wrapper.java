/*
 * Stands for the Kuaishou ad SDK loader's context wrapper (com.kwad.sdk.api.loader.Wrapper), public API not in this
 * tree. No plug-in is loaded here, so there are no plug-in resources to wrap a context with: a context stays as
 * it is, and nothing is kept to release.
 */
package com.kwad.sdk.api.loader;

import android.content.Context;

public final class Wrapper {
    private Wrapper() {
    }

    public static Context wrapContextIfNeed(Context context) {
        return context;
    }

    public static void onDestroy(Context context) {
    }
}
