/*
 * Maps a CommercialEvent, one int status and three strings, to and from a JSONObject. parseJson
 * and toJson cast the generic JsonModel and hand off to readFromJson and writeToJson, which hold
 * all the field logic. Reading overwrites every field and falls back to 0 or "" when a key is
 * absent. Writing skips fields left at those defaults, so the output carries only values that are
 * set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.template.CommercialEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class CommercialEventParser implements JsonParser2 {
    /**
     * A null source returns before touching the model, so its earlier values survive. Otherwise
     * all four fields are reassigned, and a key missing from the JSON resets its field instead of
     * keeping the old value.
     */
    private static void readFromJson(CommercialEvent commercialEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        commercialEvent.status = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 140));
        commercialEvent.url = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 108));
        // optString turns a JSON null into the text "null". This comparison maps both that and a
        // literal "null" string back to "".
        if (JSONObject.NULL.toString().equals(commercialEvent.url)) {
            commercialEvent.url = "";
        }
        commercialEvent.detail = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 169));
        if (JSONObject.NULL.toString().equals(commercialEvent.detail)) {
            commercialEvent.detail = "";
        }
        commercialEvent.extra = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(commercialEvent.extra)) {
            commercialEvent.extra = "";
        }
    }

    /**
     * A supplied target is filled in place and returned, so its existing entries stay. A null
     * target gets a new object. A status of 0 and null or empty strings are left out.
     */
    private static JSONObject writeToJson(CommercialEvent commercialEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (commercialEvent.status != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 41), commercialEvent.status);
        }
        if (commercialEvent.url != null && !commercialEvent.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 30), commercialEvent.url);
        }
        if (commercialEvent.detail != null && !commercialEvent.detail.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 109), commercialEvent.detail);
        }
        if (commercialEvent.extra != null && !commercialEvent.extra.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 10), commercialEvent.extra);
        }
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException if a model of another type is passed.
     */
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((CommercialEvent) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((CommercialEvent) jsonModel, jSONObject);
    }
}
