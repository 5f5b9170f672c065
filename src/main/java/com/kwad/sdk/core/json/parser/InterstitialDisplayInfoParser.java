/*
 * Stores an interstitial ad's show frequency, a last-show time and a daily show count, to and from
 * JSON for the ShowFrequency model. Parsing replaces both fields and ignores a null object.
 * Building skips any field that is zero and returns the caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class InterstitialDisplayInfoParser implements com.kwad.sdk.core.JsonParser2 {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject json) {
        // The cast throws ClassCastException if a model other than ShowFrequency is passed.
        parseFields(((com.kwad.components.ad.interstitial.frequency.ShowFrequency) jsonModel), json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject json) {
        return buildJson(((com.kwad.components.ad.interstitial.frequency.ShowFrequency) jsonModel), json);
    }

    private static void parseFields(com.kwad.components.ad.interstitial.frequency.ShowFrequency showFrequency, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing or non-numeric entries read as 0, so a partial object resets the absent field.
        showFrequency.lastShowTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 157));
        showFrequency.dailyShowCount = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 36));
    }

    private static org.json.JSONObject buildJson(com.kwad.components.ad.interstitial.frequency.ShowFrequency showFrequency, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        long lastShowTime = showFrequency.lastShowTime;
        // A zero value is treated as unset; for example, lastShowTime 42 with dailyShowCount 0
        // adds a single entry.
        if (lastShowTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 62), lastShowTime);
        }
        int dailyShowCount = showFrequency.dailyShowCount;
        if (dailyShowCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 10), dailyShowCount);
        }
        return json;
    }
}
