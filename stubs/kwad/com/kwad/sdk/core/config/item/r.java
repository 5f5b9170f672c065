/*
 * Stands for one of the Kuaishou ad SDK's obfuscated config item types (com.kwad.sdk.core.config.item.r),
 * an SDK internal not in this tree: a text setting (default empty).
 */
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class r extends ConfigItem<String> {
    public r(String key) {
        this(key, "");
    }

    public r(String key, String defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected String read(JSONObject json, String key) {
        return json.optString(key, getDefault());
    }
}
