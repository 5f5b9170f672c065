// Stand-in for the Pangle SDK's own missing internals: a source of settings parsed from the
// server's answer (written from SdkSettings, its implementer).
package com.bytedance.sdk.openadsdk.core.settings;

import org.json.JSONObject;

public interface ConfigSource {
    void parse(JSONObject json);
}
