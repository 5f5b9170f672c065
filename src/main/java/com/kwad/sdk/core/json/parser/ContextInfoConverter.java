/*
 * Serializes a CommercialEvent, made of a name, three long values and an extra string. readFields
 * uses optString and optLong, and blanks any string equal to the JSONObject.NULL text. writeFields
 * skips empty strings and a zero timestamp or duration, but always writes value. The JsonParser2
 * methods cast the JsonModel to CommercialEvent and delegate to these two helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.commercial.CommercialEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ContextInfoConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((CommercialEvent) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((CommercialEvent) jsonModel, jSONObject);
    }

    private static void readFields(CommercialEvent commercialEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            // Null input returns at once, leaving the event's fields unchanged.
            return;
        }
        commercialEvent.eventName = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 228));
        if (JSONObject.NULL.toString().equals(commercialEvent.eventName)) {
            commercialEvent.eventName = "";
        }
        // optLong yields 0 for a missing or non-numeric entry, and the same holds for duration.
        commercialEvent.timestamp = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 227));
        commercialEvent.duration = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 254));
        // Unlike the other longs, value falls back to a default parsed from a decoded string with
        // new Long(String). That argument is built on every call, before optLong runs, so
        // non-integer text throws NumberFormatException even when the key is present.
        commercialEvent.value = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 118), new Long(NativeStringDecoder.decodeString(new byte[]{}, 196)).longValue());
        commercialEvent.extra = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 7));
        if (JSONObject.NULL.toString().equals(commercialEvent.extra)) {
            commercialEvent.extra = "";
        }
    }

    private static JSONObject writeFields(CommercialEvent commercialEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = commercialEvent.eventName;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 69), commercialEvent.eventName);
        }
        // A zero timestamp or duration is treated as unset and left out.
        if (commercialEvent.timestamp != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 228), commercialEvent.timestamp);
        }
        if (commercialEvent.duration != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 89), commercialEvent.duration);
        }
        // value is written even when it is 0, unlike the other numeric fields.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 92), commercialEvent.value);
        String str2 = commercialEvent.extra;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 156), commercialEvent.extra);
        }
        return jSONObject;
    }
}
