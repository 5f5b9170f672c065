/*
 * Stands for one of the Kuaishou ad SDK's obfuscated config item types (com.kwad.sdk.core.config.item.g),
 * an SDK internal not in this tree: a float setting.
 */
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class g extends ConfigItem<Float> {
    public g(String key, float defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Float read(JSONObject json, String key) {
        return (float) json.optDouble(key, getDefault());
    }
}
