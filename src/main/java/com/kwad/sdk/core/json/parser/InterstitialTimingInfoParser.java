/*
 * Maps an interstitial show-and-close record, a last-show time plus daily show and close counts,
 * between the ShowCloseRecord model and JSON. Parsing overwrites all three fields unless the
 * object is null. Building writes each field only when it is non-zero and returns the supplied
 * object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class InterstitialTimingInfoParser implements com.kwad.sdk.core.JsonParser2 {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject json) {
        // The cast throws ClassCastException for any model other than ShowCloseRecord.
        parseFields(((com.kwad.components.ad.interstitial.counter.ShowCloseRecord) jsonModel), json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject json) {
        return buildJson(((com.kwad.components.ad.interstitial.counter.ShowCloseRecord) jsonModel), json);
    }

    private static void parseFields(com.kwad.components.ad.interstitial.counter.ShowCloseRecord showCloseRecord, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        showCloseRecord.lastShowTime = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 102));
        // Both daily counts read as 0 when missing or non-numeric, just as the time does.
        showCloseRecord.dailyShowCount = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 8));
        showCloseRecord.dailyCloseCount = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 158));
    }

    private static org.json.JSONObject buildJson(com.kwad.components.ad.interstitial.counter.ShowCloseRecord showCloseRecord, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        long lastShowTime = showCloseRecord.lastShowTime;
        // Each field is checked on its own, so any subset of the three can appear; for example, 2
        // shows, 1 close and time 0 give two entries.
        if (lastShowTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 108), lastShowTime);
        }
        int dailyShowCount = showCloseRecord.dailyShowCount;
        if (dailyShowCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 133), dailyShowCount);
        }
        int dailyCloseCount = showCloseRecord.dailyCloseCount;
        if (dailyCloseCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 135), dailyCloseCount);
        }
        return json;
    }
}
