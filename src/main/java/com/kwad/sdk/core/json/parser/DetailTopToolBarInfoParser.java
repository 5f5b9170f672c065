/*
 * Serialises AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo, which mixes two long fields, one int
 * and three strings, to and from a JSONObject. parseJson and toJson cast the model and call
 * readFromJson and writeToJson. Reading uses optLong for the longs, optInt for the int and
 * optString for the strings, turning a JSON null into "". Writing skips each field at its default
 * of 0, null or "". The class keeps no state of its own between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class DetailTopToolBarInfoParser implements JsonParser2 {
    /**
     * Returns on a null source. Otherwise all six fields are overwritten, so a missing key resets
     * a field to 0 or "".
     */
    private static void readFromJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong keeps the full 64-bit range, so a value past int range, such as 3000000000, is
        // read intact.
        detailTopToolBarInfo.callButtonShowTime = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 61));
        detailTopToolBarInfo.callButtonDescription = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 87));
        // The same normalisation applies to all three strings: the "null" text that optString
        // gives for a JSON null becomes "".
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.callButtonDescription)) {
            detailTopToolBarInfo.callButtonDescription = "";
        }
        detailTopToolBarInfo.rewardIconUrl = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 190));
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardIconUrl)) {
            detailTopToolBarInfo.rewardIconUrl = "";
        }
        detailTopToolBarInfo.rewardCallDescription = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 168));
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardCallDescription)) {
            detailTopToolBarInfo.rewardCallDescription = "";
        }
        detailTopToolBarInfo.style = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 180));
        detailTopToolBarInfo.maxTimeOut = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 126));
    }

    /**
     * Fills the supplied object, or a new one if it is null, and returns it. Numeric fields are
     * tested against 0 and strings against null and "".
     */
    private static JSONObject writeToJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only an exact 0 is dropped, so a negative value such as -1 is still written.
        if (detailTopToolBarInfo.callButtonShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 85), detailTopToolBarInfo.callButtonShowTime);
        }
        if (detailTopToolBarInfo.callButtonDescription != null && !detailTopToolBarInfo.callButtonDescription.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 143), detailTopToolBarInfo.callButtonDescription);
        }
        if (detailTopToolBarInfo.rewardIconUrl != null && !detailTopToolBarInfo.rewardIconUrl.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 155), detailTopToolBarInfo.rewardIconUrl);
        }
        if (detailTopToolBarInfo.rewardCallDescription != null && !detailTopToolBarInfo.rewardCallDescription.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 68), detailTopToolBarInfo.rewardCallDescription);
        }
        if (detailTopToolBarInfo.style != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 122), detailTopToolBarInfo.style);
        }
        if (detailTopToolBarInfo.maxTimeOut != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 56), detailTopToolBarInfo.maxTimeOut);
        }
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException when the model is not a DetailTopToolBarInfo.
     */
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonModel, jSONObject);
    }
}
