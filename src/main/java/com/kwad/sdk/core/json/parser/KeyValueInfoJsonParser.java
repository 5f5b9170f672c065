/*
 * Maps a KeyValueInfo model's key and value strings to and from a JSONObject. parseJson and toJson
 * cast the JsonModel argument, so any other model type throws ClassCastException. Both fields are
 * handled the same way: always read, and written only when they hold text.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.keyvalue.KeyValueInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonHelper;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class KeyValueInfoJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel keyValueInfo, JSONObject json) {
        fillFromJson((KeyValueInfo) keyValueInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel keyValueInfo, JSONObject json) {
        return writeToJson((KeyValueInfo) keyValueInfo, json);
    }

    private static void fillFromJson(KeyValueInfo keyValueInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        keyValueInfo.key = json.optString(StringDecodeKt.decodeString(new byte[]{}, 144));
        // optString returns a JSON null as the text "null", so it is replaced with an empty
        // string, the same value an absent key yields.
        if (JSONObject.NULL.toString().equals(keyValueInfo.key)) {
            keyValueInfo.key = "";
        }
        keyValueInfo.value = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(keyValueInfo.value)) {
            keyValueInfo.value = "";
        }
    }

    private static JSONObject writeToJson(KeyValueInfo keyValueInfo, JSONObject json) {
        // With no target object supplied, a new one is created and returned, so callers can pass
        // null to build fresh JSON.
        if (json == null) {
            json = new JSONObject();
        }
        String key = keyValueInfo.key;
        if (key != null && !key.equals("")) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 126), keyValueInfo.key);
        }
        String value = keyValueInfo.value;
        if (value != null && !value.equals("")) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 45), keyValueInfo.value);
        }
        return json;
    }
}
