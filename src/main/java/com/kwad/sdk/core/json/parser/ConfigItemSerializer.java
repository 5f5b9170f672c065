/*
 * Converts a HookConfigItem.Config to and from a JSONObject holding its two string fields, name
 * and value. The JsonParser2 overrides cast the JsonModel and delegate to the private static
 * helpers. Reading turns both a missing key and a JSON null into "". Writing skips null or empty
 * strings, so an empty field is written as an absent key and reads back as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.config.item.HookConfigItem;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ConfigItemSerializer implements JsonParser2 {
    /**
     * On a null json the item is left untouched, so any field values it already had survive.
     */
    private static void fromJson(HookConfigItem.Config configItem, JSONObject json) {
        if (json == null) {
            return;
        }
        configItem.name = json.optString(StringDecodeKt.decodeString(new byte[]{}, 90));
        // Android's optString returns the text "null" for a JSON null value, and this check turns
        // that into "". A real string "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(configItem.name)) {
            configItem.name = "";
        }
        configItem.value = json.optString(StringDecodeKt.decodeString(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(configItem.value)) {
            configItem.value = "";
        }
    }

    /**
     * Writes into the caller's object when one is given and returns that same instance; otherwise
     * it creates and returns a new one.
     */
    private static JSONObject toJson(HookConfigItem.Config configItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (configItem.name != null && !configItem.name.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 8), configItem.name);
        }
        if (configItem.value != null && !configItem.value.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 33), configItem.value);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel object, JSONObject json) {
        // Passing any other JsonModel subtype throws ClassCastException here.
        fromJson((HookConfigItem.Config) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toJson((HookConfigItem.Config) object, json);
    }
}
