/*
 * Converts an interstitial show record, its last-show time and show count, between the ShowRecord
 * model and JSON. The public methods cast and delegate. Parsing ignores a null object and
 * otherwise overwrites both fields, and building fills the given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class InterstitialStyleInfoParser implements com.kwad.sdk.core.JsonParser2 {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject json) {
        parseFields(((com.kwad.components.ad.interstitial.counter.ShowRecord) jsonModel), json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject json) {
        return buildJson(((com.kwad.components.ad.interstitial.counter.ShowRecord) jsonModel), json);
    }

    private static void parseFields(com.kwad.components.ad.interstitial.counter.ShowRecord showRecord, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong and optInt return 0 for a missing or non-numeric entry.
        showRecord.lastShowTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 144));
        showRecord.showCount = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 27));
    }

    private static org.json.JSONObject buildJson(com.kwad.components.ad.interstitial.counter.ShowRecord showRecord, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        long lastShowTime = showRecord.lastShowTime;
        // Zero fields are left out; for example, showCount 3 with lastShowTime 0 writes only the
        // count.
        if (lastShowTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 125), lastShowTime);
        }
        int showCount = showRecord.showCount;
        if (showCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 118), showCount);
        }
        return json;
    }
}
