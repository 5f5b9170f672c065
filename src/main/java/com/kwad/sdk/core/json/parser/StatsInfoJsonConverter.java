/*
 * Converts a StatsInfo to and from JSON through three int counters for plays, clicks and shows.
 * parseJson and toJson cast the incoming model and delegate; readFields reads each counter with
 * optInt, and writeFields puts only the non-zero ones.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.stats.StatsInfo;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class StatsInfoJsonConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Any JsonModel that is not a StatsInfo throws ClassCastException here.
        readFields((StatsInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((StatsInfo) jsonModel, jsonObject);
    }

    private static void readFields(StatsInfo statsInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Missing counters read as 0, and a fractional value such as 4.5 is truncated to 4.
        statsInfo.playCount = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 239));
        statsInfo.clickCount = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 244));
        statsInfo.showCount = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 9));
    }

    private static JSONObject writeFields(StatsInfo statsInfo, JSONObject jsonObject) {
        // A new JSONObject is made only when none is passed in.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A counter of 0 is treated as unset, so a StatsInfo with only playCount 10 writes a
        // single entry.
        if (statsInfo.playCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 61), statsInfo.playCount);
        }
        if (statsInfo.clickCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 188), statsInfo.clickCount);
        }
        if (statsInfo.showCount != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 24), statsInfo.showCount);
        }
        return jsonObject;
    }
}
