// Stand-in for the Pangle SDK's own missing internals: a second name under which the SDK's
// code reaches its global context; hands on to SdkContext.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return SdkContext.getContext();
    }

    public static void setContext(Context context) {
        SdkContext.setContext(context);
    }

    public static com.bytedance.sdk.openadsdk.core.settings.SettingsApi getSettings() {
        return SdkContext.getSettings();
    }
}
