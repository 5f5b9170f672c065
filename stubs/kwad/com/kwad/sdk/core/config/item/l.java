/*
 * Stands for one of the Kuaishou ad SDK's obfuscated config item types (com.kwad.sdk.core.config.item.l),
 * an SDK internal not in this tree: a setting of the type its declaration names, taken as the
 * JSON value stands (unset: null).
 */
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class l<T> extends ConfigItem<T> {
    public l(String key) {
        super(key, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T read(JSONObject json, String key) {
        return (T) json.opt(key);
    }
}
