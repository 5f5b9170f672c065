// Stand-in for the Pangle SDK's own missing internals: a second name under which the SDK's
// code reaches its global context; hands on to SdkContext.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    /** The app id the SDK was started with. */
    public String getAppIdValue() {
        return SdkConstants.appId;
    }

    /** The SDK's ad loads, under the name the splash fetcher and cache manager use. */
    public static com.bytedance.sdk.openadsdk.core.AdLoaderFactory getAdLoaderFactory() {
        return com.bytedance.sdk.openadsdk.core.SdkContext.getAdManager();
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

    private volatile org.json.JSONObject settingsJson;

    /** The settings block the server sent for the SDK's parts (null until one arrived). */
    public org.json.JSONObject getSettingsJson() {
        return settingsJson;
    }

    public void setSettingsJson(org.json.JSONObject json) {
        settingsJson = json;
    }

    /** Whether an ad of the given version may show: the stand-in blocks no version while ads are on. */
    public boolean isAdAllowed(String version) {
        return isAdEnabled();
    }

    /** Whether ads are on for this app: the SDK started with an app id. */
    public boolean isAdEnabled() {
        String appId = getAppIdValue();
        return appId != null && !appId.isEmpty();
    }
}
