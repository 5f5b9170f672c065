/*
 * Converts a CrashInfo to and from JSON for JsonParser2, where parseJson and toJson cast the model
 * and call readFields or writeFields. Reading rebuilds three string lists from JSON arrays and
 * reads one double with a default. Writing puts all four fields with no emptiness or zero checks.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashInfoConverter
implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((CrashInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((CrashInfo)jsonModel, jsonObject);
    }

    /**
     * A null source leaves the model untouched. Otherwise each list is replaced by a new ArrayList
     * before its array is read, so a missing key or a non-array value leaves an empty list, not
     * the old contents.
     */
    private static void readFields(CrashInfo crashInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        crashInfo.firstValues = new ArrayList<String>();
        JSONArray jsonArray = jsonObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 103));
        int index = 0;
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); ++i) {
                // Every element must be a JSON string, because the cast throws ClassCastException
                // for any other element type.
                crashInfo.firstValues.add((String)jsonArray.opt(i));
            }
        }
        crashInfo.secondValues = new ArrayList<String>();
        JSONArray jsonArray2 = jsonObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 83));
        if (jsonArray2 != null) {
            for (int i = 0; i < jsonArray2.length(); ++i) {
                crashInfo.secondValues.add((String)jsonArray2.opt(i));
            }
        }
        crashInfo.thirdValues = new ArrayList<String>();
        JSONArray jsonArray3 = jsonObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 103));
        if (jsonArray3 != null) {
            for (; index < jsonArray3.length(); ++index) {
                crashInfo.thirdValues.add((String)jsonArray3.opt(index));
            }
        }
        // the default value is parsed from a decoded string
        crashInfo.value = jsonObject.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 231), new Double(NativeStringDecoder.decodeString(new byte[]{}, 200)).doubleValue());
    }

    /**
     * All four fields are written every time, including empty lists and a value of 0; a null
     * target is first replaced by a new JSONObject.
     */
    private static JSONObject writeFields(CrashInfo crashInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 135), crashInfo.firstValues);
        JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 4), crashInfo.secondValues);
        JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 246), crashInfo.thirdValues);
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 89), crashInfo.value);
        return jsonObject;
    }
}
