package com.bytedance.sdk.openadsdk.core.ugeno.info;

import org.json.JSONObject;

/** The UGen (code-built layout) part of an ad: its configuration block. */
public class UgenInfo {
    private final JSONObject configJson;

    public UgenInfo(JSONObject configJson) {
        this.configJson = configJson;
    }

    public JSONObject getConfigJson() {
        return configJson;
    }
}
