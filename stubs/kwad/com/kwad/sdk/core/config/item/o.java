/*
 * Stands for one of the Kuaishou ad SDK's obfuscated config item types (com.kwad.sdk.core.config.item.o),
 * an SDK internal not in this tree: a long setting (default 0).
 */
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class o extends ConfigItem<Long> {
    public o(String key) {
        this(key, 0L);
    }

    public o(String key, long defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Long read(JSONObject json, String key) {
        return json.optLong(key, getDefault());
    }
}
