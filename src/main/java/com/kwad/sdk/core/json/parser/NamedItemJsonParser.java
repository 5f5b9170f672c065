/*
 * Reads and writes the name and value strings of a NamedItem, the element type that
 * NamedItemListJsonParser collects. Parsing a null object leaves the item untouched. Serializing
 * adds only the fields that are non-null and non-empty, so an item with both fields empty adds
 * nothing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.report.event.NamedItem;
import com.kwad.sdk.utils.JsonHelper;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class NamedItemJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel namedItem, JSONObject json) {
        fillFromJson((NamedItem) namedItem, json);
    }

    @Override
    public final JSONObject toJson(JsonModel namedItem, JSONObject json) {
        return writeToJson((NamedItem) namedItem, json);
    }

    private static void fillFromJson(NamedItem namedItem, JSONObject json) {
        if (json == null) {
            return;
        }
        namedItem.name = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 246));
        // Turns the "null" text that optString gives for a JSON null into an empty string; for
        // example, {name: null} leaves name as "".
        if (JSONObject.NULL.toString().equals(namedItem.name)) {
            namedItem.name = "";
        }
        namedItem.value = json.optString(StringDecodeKt.decodeString(new byte[]{}, 134));
        if (JSONObject.NULL.toString().equals(namedItem.value)) {
            namedItem.value = "";
        }
    }

    private static JSONObject writeToJson(NamedItem namedItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String name = namedItem.name;
        // Empty strings are skipped rather than written, matching the empty default that parsing
        // produces for an absent key.
        if (name != null && !name.equals("")) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 30), namedItem.name);
        }
        String value = namedItem.value;
        if (value != null && !value.equals("")) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 39), namedItem.value);
        }
        return json;
    }
}
