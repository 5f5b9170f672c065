/*
 * Carries an interstitial real-time report record, made of a render type, a monitor index and a
 * material URL, between its model and JSON. Parsing overwrites all three fields and turns a JSON
 * null URL into an empty string. Building writes only non-zero numbers and a non-empty URL, so an
 * empty URL and a null URL are both left out.
 */
package com.kwad.sdk.core.json.parser;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class InterstitialRealTimeInfoParser implements com.kwad.sdk.core.JsonParser2 {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject json) {
        parseFields(((com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo) jsonModel), json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject json) {
        return buildJson(((com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo) jsonModel), json);
    }

    private static void parseFields(com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo interstitialRealTimeInfo, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        // Both numbers are read as longs; absent or non-numeric values become 0.
        interstitialRealTimeInfo.renderType = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 116));
        interstitialRealTimeInfo.monitorIndex = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 245));
        // optString returns the empty string for a missing key rather than null, so materialUrl is
        // non-null after parsing.
        interstitialRealTimeInfo.materialUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 122));
        // optString yields the text "null" for a JSON null value.
        if (org.json.JSONObject.NULL.toString().equals(interstitialRealTimeInfo.materialUrl)) {
            interstitialRealTimeInfo.materialUrl = "";
        }
    }

    private static org.json.JSONObject buildJson(com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo interstitialRealTimeInfo, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        long renderType = interstitialRealTimeInfo.renderType;
        // A zero render type or monitor index means unset and adds no entry.
        if (renderType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 197), renderType);
        }
        long monitorIndex = interstitialRealTimeInfo.monitorIndex;
        if (monitorIndex != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 123), monitorIndex);
        }
        String materialUrl = interstitialRealTimeInfo.materialUrl;
        // Null and empty are both skipped; because parsing maps a JSON null to an empty string,
        // such a record is written out with no URL entry.
        if (materialUrl != null && !materialUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 4), interstitialRealTimeInfo.materialUrl);
        }
        return json;
    }
}
