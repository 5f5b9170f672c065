/*
 * Maps an interstitial card's settings between its model and JSON: two nested models, one for
 * interaction and one for cycle aggregation, plus a close-after-click flag. Parsing builds fresh
 * nested models and lets each read its own sub-object. Building hands the nested models to
 * JsonUtils.putJsonModel. Unlike the numeric fields in the sibling parsers, the flag is written
 * without any default check.
 */
package com.kwad.sdk.core.json.parser;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class InterstitialCardInfoParser implements com.kwad.sdk.core.JsonParser2 {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject json) {
        parseFields(((com.kwad.sdk.core.response.model.AdMatrixInfo.InterstitialCardInfo) jsonModel), json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject json) {
        return buildJson(((com.kwad.sdk.core.response.model.AdMatrixInfo.InterstitialCardInfo) jsonModel), json);
    }

    private static void parseFields(com.kwad.sdk.core.response.model.AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        // New nested models are created and attached before parsing, even when the sub-object is
        // absent, so any earlier nested contents are dropped on every parse.
        com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo adInteractionInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo();
        interstitialCardInfo.interactionInfo = adInteractionInfo;
        // optJSONObject returns null when the key is missing or its value is not an object, and
        // that null is passed straight to the nested parseJson.
        adInteractionInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 231)));
        com.kwad.sdk.core.response.model.AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.CycleAggregateInfo();
        interstitialCardInfo.cycleAggregateInfo = cycleAggregateInfo;
        cycleAggregateInfo.parseJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 16)));
        // The fallback value is itself stored as an encoded string and parsed as a boolean.
        interstitialCardInfo.closeAfterClick = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 167), new Boolean(StringDecodeKt.decodeString(new byte[]{}, 242)).booleanValue());
    }

    private static org.json.JSONObject buildJson(com.kwad.sdk.core.response.model.AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, StringDecodeKt.decodeString(new byte[]{}, 46), interstitialCardInfo.interactionInfo);
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 105), interstitialCardInfo.cycleAggregateInfo);
        // The flag reaches putValue even when false, so no value check skips it here.
        com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 211), interstitialCardInfo.closeAfterClick);
        return json;
    }
}
