// Stand-in for com.bytedance.sdk.component.adexpress.AdContextProvider, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.component.adexpress;

import android.content.Context;
import android.content.MutableContextWrapper;

/** The template renderer's context and switches, set by the host SDK at start-up. */
public class AdContextProvider {
    private static volatile MutableContextWrapper context;
    private static volatile boolean enabled = true;
    private static volatile boolean dynamicEnabled = true;
    private static volatile boolean flagEnabled;
    private static volatile boolean globalMode;
    private static volatile boolean templateEnabled = true;
    private static volatile boolean featureEnabled;
    private static volatile int sourceMode;

    public static void init(Context ctx) {
        context = new MutableContextWrapper(ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext());
    }

    public static MutableContextWrapper getContext() {
        return context;
    }

    public static int getSourceMode() {
        return sourceMode;
    }

    public static void setSourceMode(int mode) {
        sourceMode = mode;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDynamicEnabled() {
        return dynamicEnabled;
    }

    public static boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public static boolean isFlagEnabled() {
        return flagEnabled;
    }

    public static boolean isGlobalMode() {
        return globalMode;
    }

    public static boolean isTemplateEnabled() {
        return templateEnabled;
    }
}
