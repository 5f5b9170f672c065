/*
 * Stands for one of the Kuaishou ad SDK's obfuscated config item types (com.kwad.sdk.core.config.item.k),
 * an SDK internal not in this tree: an int setting.
 */
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class k extends ConfigItem<Integer> {
    public k(String key, int defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Integer read(JSONObject json, String key) {
        return json.optInt(key, getDefault());
    }
}
