// Stand-in for the Pangle SDK's own missing internals: a settings object read from JSON and
// loaded back from storage (written from SdkSettings, its implementer).
package com.bytedance.sdk.openadsdk.core.settings;

import org.json.JSONObject;

public interface JsonParseable {
    void parseJson(JSONObject json);

    void loadSettings();
}
