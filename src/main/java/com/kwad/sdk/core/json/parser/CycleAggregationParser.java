/*
 * Converts an AdGlobalConfigInfo.CycleAggregationInfo, a boolean switch and an int interval, to
 * and from a JSONObject through the JsonParser2 entry points. Reading uses optBoolean and optInt,
 * so a missing or unconvertible value becomes false or 0. Writing emits a field only when it
 * differs from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class CycleAggregationParser implements JsonParser2 {
    private static void readFromJson(AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // When the source is non-null, both fields are reassigned, so absent keys reset them to
        // false and 0.
        cycleAggregationInfo.cycleAggregationSwitch = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 112));
        cycleAggregationInfo.cycleAggregationInterval = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 51));
    }

    private static JSONObject writeToJson(AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A false switch and a zero interval are omitted rather than written out.
        if (cycleAggregationInfo.cycleAggregationSwitch) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 21), cycleAggregationInfo.cycleAggregationSwitch);
        }
        if (cycleAggregationInfo.cycleAggregationInterval != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 242), cycleAggregationInfo.cycleAggregationInterval);
        }
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException if the model is of another type.
     */
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdGlobalConfigInfo.CycleAggregationInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdGlobalConfigInfo.CycleAggregationInfo) jsonModel, jSONObject);
    }
}
