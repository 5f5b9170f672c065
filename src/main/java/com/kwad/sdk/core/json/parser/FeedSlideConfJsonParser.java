/*
 * Converts the two integer range fields of FeedSlideConf to and from JSON through the JsonParser2
 * methods, which cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class FeedSlideConfJsonParser implements JsonParser2 {
    /**
     * A null json leaves both fields untouched, and a missing key reads as 0 through optInt.
     */
    private static void readFields(FeedSlideConf feedSlideConf, JSONObject json) {
        if (json == null) {
            return;
        }
        feedSlideConf.maxRange = json.optInt(StringDecodeKt.decode(new byte[]{}, 26));
        feedSlideConf.minRange = json.optInt(NativeStringDecoder.decode(new byte[]{}, 37));
    }

    /**
     * Either bound equal to 0 is left out, so a conf with maxRange 5 and minRange 0 produces one
     * entry. A null json argument is replaced by a new object, which is returned.
     */
    private static JSONObject writeFields(FeedSlideConf feedSlideConf, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (feedSlideConf.maxRange != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 78), feedSlideConf.maxRange);
        }
        if (feedSlideConf.minRange != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 177), feedSlideConf.minRange);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((FeedSlideConf) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((FeedSlideConf) model, json);
    }
}
