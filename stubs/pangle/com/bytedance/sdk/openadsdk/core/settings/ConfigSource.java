// Stand-in for the Pangle SDK's own missing internals: a source of settings parsed from the
// server's answer (written from SdkSettings, its implementer).
package com.bytedance.sdk.openadsdk.core.settings;

import org.json.JSONObject;

public interface ConfigSource {
    void parse(JSONObject json);

    // (for core.settings.DeviceInfoReporter, the settings fetch) what the fetch does with
    // the store after an answer: new settings are parsed in; saving a debug copy and re-reading the
    // local copy after a failed fetch keep nothing here (the settings read their prefs themselves).
    default void update(JSONObject json) {
        parse(json);
    }

    default void save(JSONObject json) {
    }

    default void loadLocal() {
    }
}
