/*
 * Converts an activity's display statistics, a last-show time and a show count, between the stats
 * model and a JSON object. Parsing overwrites both fields, and building adds only non-zero fields,
 * either to the caller's object or to a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class ActivityStatsParser implements com.kwad.sdk.core.JsonParser2 {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject json) {
        parseFields(((com.kwad.sdk.stats.activity.model.ActivityStats) jsonModel), json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject json) {
        return buildJson(((com.kwad.sdk.stats.activity.model.ActivityStats) jsonModel), json);
    }

    private static void parseFields(com.kwad.sdk.stats.activity.model.ActivityStats stats, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong and optInt yield 0 when a key is missing or holds no number, so an absent field
        // resets to zero.
        stats.lastShowTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 123));
        stats.showCount = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 141));
    }

    private static org.json.JSONObject buildJson(com.kwad.sdk.stats.activity.model.ActivityStats stats, org.json.JSONObject json) {
        // When the caller supplies an object, entries go into it and that same object is returned.
        if (json == null) {
            json = new org.json.JSONObject();
        }
        long lastShowTime = stats.lastShowTime;
        // Zero counts as unset: stats with lastShowTime 0 and showCount 0 give back an object with
        // no entries added.
        if (lastShowTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 147), lastShowTime);
        }
        int showCount = stats.showCount;
        if (showCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 117), showCount);
        }
        return json;
    }
}
