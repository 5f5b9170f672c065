// Stand-in for the Pangle SDK's own missing internals: applies the settings' extra block (written from
// its callers: the last block applied is kept; a re-apply without a new block keeps it).
package com.bytedance.sdk.openadsdk.core.settings.extra;

import org.json.JSONObject;

public class SettingsApplier {
    private static volatile JSONObject applied;

    public static void applyRemoteSettings() {
    }

    public void apply(JSONObject settings) {
        if (settings != null) {
            applied = settings;
        }
    }
}
