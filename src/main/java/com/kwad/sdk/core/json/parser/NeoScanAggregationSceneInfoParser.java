/*
 * Converts an AdGlobalConfigInfo.NeoScanAggregationSceneInfo to and from JSON, covering four
 * boolean switches and two int values. fromJson fills all six fields with the opt getters, so
 * anything missing or of the wrong type becomes false or 0. toJson adds each field only when it is
 * true or non-zero. An object read back therefore gets false or 0 for every omitted field. With no
 * target passed, a new JSONObject is created and returned.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class NeoScanAggregationSceneInfoParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jSONObject);
    }

    /**
     * A null object returns at once and leaves all six fields as they were.
     */
    private static void parseFields(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean yields false for a missing key and also accepts the strings "true" and
        // "false" regardless of case.
        neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 193));
        // optInt yields 0 for a missing key, and it truncates a fractional number, so 3.7 becomes
        // 3.
        neoScanAggregationSceneInfo.neoCountDownTime = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 156));
        neoScanAggregationSceneInfo.noActionStopCountDown = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 37));
        neoScanAggregationSceneInfo.noActionTime = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 236));
        neoScanAggregationSceneInfo.guidSwipezShowMore = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 174));
        neoScanAggregationSceneInfo.mute = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 253));
    }

    private static JSONObject buildJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A false switch is skipped, and fromJson turns the missing key back into false.
        if (neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 225), neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger);
        }
        // A countdown time of 0 is omitted, while negative values are still written.
        if (neoScanAggregationSceneInfo.neoCountDownTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 103), neoScanAggregationSceneInfo.neoCountDownTime);
        }
        if (neoScanAggregationSceneInfo.noActionStopCountDown) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 0), neoScanAggregationSceneInfo.noActionStopCountDown);
        }
        // The same zero rule applies to the no-action time. For example, a model with only mute
        // true and noActionTime 5 yields an object with just two keys.
        if (neoScanAggregationSceneInfo.noActionTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 74), neoScanAggregationSceneInfo.noActionTime);
        }
        if (neoScanAggregationSceneInfo.guidSwipezShowMore) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 56), neoScanAggregationSceneInfo.guidSwipezShowMore);
        }
        if (neoScanAggregationSceneInfo.mute) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 138), neoScanAggregationSceneInfo.mute);
        }
        return jSONObject;
    }
}
