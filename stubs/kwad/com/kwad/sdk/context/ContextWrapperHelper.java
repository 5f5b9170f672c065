/*
 * Stands for the Kuaishou ad SDK's plug-in context wrapper (com.kwad.sdk.context.ContextWrapperHelper), an SDK
 * internal not in this tree. No plug-in is loaded here: wrapping is off, a context stays as it is, and a
 * wrapped (DelegateContext) one gives back the host context it wraps.
 */
package com.kwad.sdk.context;

import android.content.Context;

import com.kwad.library.themewrap.DelegateContext;

public final class ContextWrapperHelper {
    private ContextWrapperHelper() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static Context wrapContextIfNeed(Context context) {
        return context;
    }

    public static Context unwrap(Context context) {
        Context current = context;
        for (int i = 0; i < 10 && current instanceof DelegateContext; i++) {
            current = ((DelegateContext) current).getDelegatedContext();
        }
        return current;
    }

    public static Context resolveApplicationContext(Context context) {
        Context host = unwrap(context);
        return host == null ? null : host.getApplicationContext();
    }
}
