// Stand-in for the Pangle SDK's own missing internals: the SDK's global context holder
// (written from its callers; the SDK's start sets the context).
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.settings.SettingsApi;

public final class SdkContext {
    private static volatile Context context;
    private static volatile SettingsApi settings = new SettingsApi() { };

    private SdkContext() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    /** The settings in force: defaults until a settings object is set. */
    public static SettingsApi getSettings() {
        return settings;
    }

    /** The same settings under the short name some callers use. */
    public static SettingsApi get() {
        return settings;
    }

    public static void setSettings(SettingsApi value) {
        if (value != null) {
            settings = value;
        }
    }
}
