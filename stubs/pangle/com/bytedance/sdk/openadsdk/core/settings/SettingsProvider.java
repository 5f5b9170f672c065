// Stand-in for the Pangle SDK's own missing internals: where the event log reads the fetched settings
// (written from its callers: the SDK's current settings).
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.openadsdk.core.SdkContext;

public final class SettingsProvider {
    private static final SettingsProvider INSTANCE = new SettingsProvider();

    public static SettingsProvider getInstance() {
        return INSTANCE;
    }

    public SettingsApi getSettings() {
        return SdkContext.getSettings();
    }
}
