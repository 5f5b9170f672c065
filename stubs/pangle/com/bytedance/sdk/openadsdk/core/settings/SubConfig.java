// Stand-in for the Pangle SDK's own missing internals: the settings' sub-config block as
// SdkSettings keeps it (written from its callers, which only keep it).
package com.bytedance.sdk.openadsdk.core.settings;

import org.json.JSONObject;

public class SubConfig {
    private final JSONObject json;

    private SubConfig(JSONObject json) {
        this.json = json;
    }

    public static SubConfig fromJson(JSONObject json) {
        return json == null ? null : new SubConfig(json);
    }
}
