/*
 * Converts a NamedItemList between a JSONObject and its list of NamedItem models. Parsing rebuilds
 * the list from one JSON array, handing each element to NamedItem.parseJson. Writing stores the
 * whole list under a single key through JsonHelper.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.report.event.NamedItem;
import com.kwad.sdk.report.event.NamedItemList;
import com.kwad.sdk.utils.JsonHelper;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedItemListJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel namedItemList, JSONObject json) {
        fillFromJson((NamedItemList) namedItemList, json);
    }

    @Override
    public final JSONObject toJson(JsonModel namedItemList, JSONObject json) {
        return writeToJson((NamedItemList) namedItemList, json);
    }

    private static void fillFromJson(NamedItemList namedItemList, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced before the array is looked up, so a missing or non-array entry
        // leaves an empty list instead of the previous contents.
        namedItemList.items = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 9));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                NamedItem namedItem = new NamedItem();
                // optJSONObject gives null for a non-object element, yet an item is still created
                // and added, so a three-element array always yields three items.
                namedItem.parseJson(jsonArray.optJSONObject(i));
                namedItemList.items.add(namedItem);
            }
        }
    }

    private static JSONObject writeToJson(NamedItemList namedItemList, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 225), namedItemList.items);
        return json;
    }
}
