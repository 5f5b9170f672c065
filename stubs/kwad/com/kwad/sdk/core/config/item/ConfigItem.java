/*
 * Stands for the Kuaishou ad SDK's remote config item (com.kwad.sdk.core.config.item.ConfigItem), an SDK
 * internal not in this tree: one setting under one key, with its default. A new item registers
 * itself with ConfigManager (the item table com.kwad.sdk.core.config.c builds them all); the value
 * is read from the config JSON under the key, and kept in the SDK's preferences as that JSON.
 */
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import com.kwad.sdk.core.config.ConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ConfigItem<T> {
    private final String key;
    private final T defaultValue;
    private volatile T value;

    protected ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        ConfigManager.register(this);
    }

    public String getKey() {
        return key;
    }

    public T getDefault() {
        return defaultValue;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /** This item's value out of {@code json} (the key is there). */
    protected abstract T read(JSONObject json, String key);

    /** This item's value as a JSON value. */
    protected Object write(T value) {
        return value;
    }

    public void parseJson(JSONObject json) {
        if (json != null && json.has(key)) {
            setValue(read(json, key));
        }
    }

    public void saveToEditor(SharedPreferences.Editor editor) {
        T current = getValue();
        if (editor == null || current == null) {
            return;
        }
        try {
            editor.putString(key, new JSONObject().put(key, write(current)).toString());
        } catch (JSONException ignored) {
        }
    }

    public void loadFromPreferences(SharedPreferences preferences) throws JSONException {
        String saved = preferences == null ? null : preferences.getString(key, null);
        if (saved != null) {
            parseJson(new JSONObject(saved));
        }
    }
}
