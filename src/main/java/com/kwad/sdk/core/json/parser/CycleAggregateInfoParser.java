/*
 * Copies the three icon URL strings of an AdMatrixInfo.CycleAggregateInfo between the model and a
 * JSONObject. The public JsonParser2 methods cast the model and delegate to readFromJson or
 * writeToJson. Reading fills each URL and uses "" when the key is absent or holds null. Writing
 * adds only URLs that are non-null and non-empty, so a model with no URLs yields an object with no
 * entries from this class.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class CycleAggregateInfoParser implements JsonParser2 {
    /**
     * Returns early on a null source. Otherwise all three fields are replaced, so a key missing
     * from the JSON clears a URL that was set before.
     */
    private static void readFromJson(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        cycleAggregateInfo.cutIconUrl = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 216));
        // optString yields "null" for a JSON null, which would otherwise be stored as if it were a
        // URL. It is normalised to "".
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.cutIconUrl)) {
            cycleAggregateInfo.cutIconUrl = "";
        }
        cycleAggregateInfo.refreshIconUrl = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 7));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.refreshIconUrl)) {
            cycleAggregateInfo.refreshIconUrl = "";
        }
        cycleAggregateInfo.convertIconUrl = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 90));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.convertIconUrl)) {
            cycleAggregateInfo.convertIconUrl = "";
        }
    }

    /**
     * A null target gets a fresh JSONObject. A supplied one is filled in place and returned, so
     * entries can be added to an existing object.
     */
    private static JSONObject writeToJson(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (cycleAggregateInfo.cutIconUrl != null && !cycleAggregateInfo.cutIconUrl.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 43), cycleAggregateInfo.cutIconUrl);
        }
        if (cycleAggregateInfo.refreshIconUrl != null && !cycleAggregateInfo.refreshIconUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 9), cycleAggregateInfo.refreshIconUrl);
        }
        if (cycleAggregateInfo.convertIconUrl != null && !cycleAggregateInfo.convertIconUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 165), cycleAggregateInfo.convertIconUrl);
        }
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException for any other model type.
     */
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdMatrixInfo.CycleAggregateInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.CycleAggregateInfo) jsonModel, jSONObject);
    }
}
