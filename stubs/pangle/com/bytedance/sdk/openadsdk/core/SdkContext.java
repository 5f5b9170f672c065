// Stand-in for the Pangle SDK's own missing internals: the SDK's global context holder
// (written from its callers; the SDK's start sets the context).
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public final class SdkContext {
    private static volatile Context context;

    private SdkContext() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
