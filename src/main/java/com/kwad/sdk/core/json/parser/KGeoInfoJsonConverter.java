/*
 * Converts a KGeoInfo between its fields and a JSONObject: two doubles for latitude and longitude,
 * and two ints for range and rate. parseJson and toJson cast and delegate to readFields and
 * writeFields, and each key is obtained from a decoder call at the point where the field is read
 * or written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.kgeo.KGeoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class KGeoInfoJsonConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((KGeoInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((KGeoInfo) jsonModel, jsonObject);
    }

    private static void readFields(KGeoInfo kGeoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Absent or non-numeric coordinates come back as NaN from optDouble, while range and rate
        // below fall back to 0 through optInt.
        kGeoInfo.latitude = jsonObject.optDouble(NativeStringDecoder.decode(new byte[]{}, 226));
        kGeoInfo.longitude = jsonObject.optDouble(StringDecodeKt.decodeString(new byte[]{}, 142));
        // optInt truncates a fractional number, so a stored 2.9 reads as 2.
        kGeoInfo.range = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 253));
        kGeoInfo.rate = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 122));
    }

    private static JSONObject writeFields(KGeoInfo kGeoInfo, JSONObject jsonObject) {
        // Without a target object a new one is made; otherwise the caller's object is filled and
        // returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (kGeoInfo.latitude != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 186), kGeoInfo.latitude);
        }
        if (kGeoInfo.longitude != 0.0d) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 0), kGeoInfo.longitude);
        }
        // Zero values are left out, so a KGeoInfo with range 0 and rate 5 writes the rate entry
        // but not the range.
        if (kGeoInfo.range != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 74), kGeoInfo.range);
        }
        if (kGeoInfo.rate != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 140), kGeoInfo.rate);
        }
        return jsonObject;
    }
}
