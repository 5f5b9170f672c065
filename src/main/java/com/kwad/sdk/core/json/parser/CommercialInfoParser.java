/*
 * Maps a CommercialInfo to and from a JSONObject through four string fields. fromJson and toJson
 * cast the model and delegate to parseFields and writeFields. Both use keys returned by the
 * decodeString helpers, and both treat an empty string as the marker for "no value".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.info.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class CommercialInfoParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel obj, JSONObject json) {
        parseFields((CommercialInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((CommercialInfo) obj, json);
    }

    /**
     * On null input nothing is assigned. Otherwise each field is set with optString, which gives
     * "" for a missing key, and a JSON null read as "null" is also reduced to "". After a non-null
     * parse, none of the four fields is null.
     */
    private static void parseFields(CommercialInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.label = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(obj.label)) {
            obj.label = "";
        }
        obj.detail = json.optString(StringDecodeKt.decodeString(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(obj.detail)) {
            obj.detail = "";
        }
        obj.category = json.optString(StringDecodeKt.decodeString(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(obj.category)) {
            obj.category = "";
        }
        obj.extra = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(obj.extra)) {
            obj.extra = "";
        }
    }

    /**
     * Fills the caller's JSONObject, or a new one when it is null, and returns it; obj must be
     * non-null. A field that is null or "" adds no key. For example, label "" with detail "x"
     * writes only the detail entry, and a later parse restores label as "".
     */
    private static JSONObject writeFields(CommercialInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (!(obj.label == null || obj.label.equals(""))) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 144), obj.label);
        }
        if (!(obj.detail == null || obj.detail.equals(""))) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 162), obj.detail);
        }
        if (!(obj.category == null || obj.category.equals(""))) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 47), obj.category);
        }
        if (!(obj.extra == null || obj.extra.equals(""))) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 174), obj.extra);
        }
        return json;
    }
}
