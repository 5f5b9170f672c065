/*
 * Stands for one of the Kuaishou ad SDK's obfuscated config item types (com.kwad.sdk.core.config.item.s),
 * an SDK internal not in this tree: a setting holding a list of texts.
 */
package com.kwad.sdk.core.config.item;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class s extends ConfigItem<List<String>> {
    public s(String key, List<String> defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected List<String> read(JSONObject json, String key) {
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return getDefault();
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    @Override
    protected Object write(List<String> value) {
        return new JSONArray(value);
    }
}
