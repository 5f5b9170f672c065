/*
 * Converts ConfigEntry, a string key paired with an int value, to and from JSON for JsonParser2.
 * parseJson and toJson cast the model to ConfigEntry and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.report.event.ConfigEntry;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class KeyValueJsonParser implements JsonParser2 {
    private static void readFields(ConfigEntry configEntry, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "null" for a JSON null value. The check below maps that text to "", so
        // after a parse of a non-null json the key never holds "null".
        configEntry.key = json.optString(NativeStringDecoder.decode(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(configEntry.key)) {
            configEntry.key = "";
        }
        configEntry.value = json.optInt(StringDecodeKt.decode(new byte[]{}, 93));
    }

    /**
     * Omits a null or empty key and a zero value. For example, with key "a" and value 0 the result
     * holds only the key entry. A null json is replaced by a new object, which is returned.
     */
    private static JSONObject writeFields(ConfigEntry configEntry, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String key = configEntry.key;
        if (key != null && !key.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 40), configEntry.key);
        }
        if (configEntry.value != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 110), configEntry.value);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((ConfigEntry) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ConfigEntry) model, json);
    }
}
