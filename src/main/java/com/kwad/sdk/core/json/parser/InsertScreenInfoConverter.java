/*
 * Converts interstitial ad settings to and from a JSONObject for AdInfo.AdInsertScreenInfo through
 * the JsonParser2 interface. The public methods cast the generic model and delegate to private
 * static helpers. Parsing reads flags, counts, styles and a text field using opt* defaults.
 * Serializing writes fields back but leaves out false, zero and empty values whose parse defaults
 * would restore them. Keys come from decodeString calls rather than literals.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class InsertScreenInfoConverter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Passing any other model type throws ClassCastException at this cast.
        parseJson((AdInfo.AdInsertScreenInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.AdInsertScreenInfo) jsonModel, jSONObject);
    }

    private static void parseJson(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        // A null object leaves all fields untouched.
        if (jSONObject == null) {
            return;
        }
        adInsertScreenInfo.cycleAggregateSwitch = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 212));
        // Defaults are parsed from decoded text, and a non-numeric result throws
        // NumberFormatException partway through the parse. cycleAggregateInterval below follows
        // the same rule.
        adInsertScreenInfo.cycleAggregateDailyShowCount = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 174), new Integer(StringDecodeKt.decodeString(new byte[]{}, 118)).intValue());
        adInsertScreenInfo.cycleAggregateStyle = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 34));
        adInsertScreenInfo.cycleAggregateInterval = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 225), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 42)).intValue());
        adInsertScreenInfo.autoCloseTime = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 147));
        adInsertScreenInfo.retainWindowStyle = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 165));
        adInsertScreenInfo.retainWindowText = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 205));
        // When the key maps to JSON null, optString returns the four-letter text "null", and this
        // turns it into an empty string. A real string value "null" is emptied the same way.
        if (JSONObject.NULL.toString().equals(adInsertScreenInfo.retainWindowText)) {
            adInsertScreenInfo.retainWindowText = "";
        }
        adInsertScreenInfo.retainWindowBasedAdShowCount = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 13));
        adInsertScreenInfo.retainWindowDailyShowCount = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 196));
    }

    private static JSONObject toJson(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // false is left out because optBoolean's default is false, so a re-read gives the same
        // value.
        if (adInsertScreenInfo.cycleAggregateSwitch) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 126), adInsertScreenInfo.cycleAggregateSwitch);
        }
        // Always written because the parse default is not zero; leaving it out would change the
        // value on a round trip. The same holds for cycleAggregateInterval.
        JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 82), adInsertScreenInfo.cycleAggregateDailyShowCount);
        if (adInsertScreenInfo.cycleAggregateStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 222), adInsertScreenInfo.cycleAggregateStyle);
        }
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 117), adInsertScreenInfo.cycleAggregateInterval);
        // autoCloseTime and the retain-window ints are written only when non-zero, matching
        // optInt's fallback of 0.
        if (adInsertScreenInfo.autoCloseTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 123), adInsertScreenInfo.autoCloseTime);
        }
        if (adInsertScreenInfo.retainWindowStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 152), adInsertScreenInfo.retainWindowStyle);
        }
        String str = adInsertScreenInfo.retainWindowText;
        // Null or empty text is left out. On re-parse, optString then yields its empty default, so
        // null comes back as an empty string.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 23), adInsertScreenInfo.retainWindowText);
        }
        if (adInsertScreenInfo.retainWindowBasedAdShowCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 48), adInsertScreenInfo.retainWindowBasedAdShowCount);
        }
        if (adInsertScreenInfo.retainWindowDailyShowCount != 0) {
            // This is the last conditional put; the filled target is returned so that a newly
            // created object reaches the caller.
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 77), adInsertScreenInfo.retainWindowDailyShowCount);
        }
        return jSONObject;
    }
}
