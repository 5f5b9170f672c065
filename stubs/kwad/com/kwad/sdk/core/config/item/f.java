/*
 * Stands for one of the Kuaishou ad SDK's obfuscated config item types (com.kwad.sdk.core.config.item.f),
 * an SDK internal not in this tree: a double setting.
 */
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class f extends ConfigItem<Double> {
    public f(String key, double defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Double read(JSONObject json, String key) {
        return json.optDouble(key, getDefault());
    }
}
