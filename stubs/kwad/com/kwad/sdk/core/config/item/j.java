/*
 * Stands for one of the Kuaishou ad SDK's obfuscated config item types (com.kwad.sdk.core.config.item.j),
 * an SDK internal not in this tree: a setting holding a JSON object.
 */
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class j extends ConfigItem<JSONObject> {
    public j(String key) {
        super(key, null);
    }

    protected j() {
        this("");
    }

    @Override
    protected JSONObject read(JSONObject json, String key) {
        return json.optJSONObject(key);
    }
}
