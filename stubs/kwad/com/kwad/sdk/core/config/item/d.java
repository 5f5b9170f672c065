/*
 * Stands for one of the Kuaishou ad SDK's obfuscated config item types (com.kwad.sdk.core.config.item.d),
 * an SDK internal not in this tree: a boolean setting (default false).
 */
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class d extends ConfigItem<Boolean> {
    public d(String key) {
        this(key, false);
    }

    public d(String key, boolean defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Boolean read(JSONObject json, String key) {
        return json.optBoolean(key, getDefault());
    }
}
