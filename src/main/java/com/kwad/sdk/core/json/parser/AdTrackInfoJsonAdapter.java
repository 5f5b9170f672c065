/*
 * Converts an AdInfo.AdTrackInfo, an int type plus a list of URL strings, to and from a JSONObject
 * for JsonParser2. Reading rebuilds the list from a JSON array. Writing leaves out a zero type but
 * always passes the list.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTrackInfoJsonAdapter implements JsonParser2 {
    private static void readAdTrackInfo(AdInfo.AdTrackInfo adTrackInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adTrackInfo.type = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 8));
        // The list is replaced with a new empty one before reading. A missing or non-array key
        // therefore gives an empty list rather than keeping the old entries.
        adTrackInfo.urls = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 4));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String. opt returns JSONObject.NULL for a JSON null and
                // the raw value otherwise, so a non-string element throws ClassCastException after
                // the earlier entries have been added.
                adTrackInfo.urls.add((String) optJSONArray.opt(i));
            }
        }
    }

    private static JSONObject writeAdTrackInfo(AdInfo.AdTrackInfo adTrackInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adTrackInfo.type != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 60), adTrackInfo.type);
        }
        // urls is written without a null or emptiness check, so an empty list still reaches
        // putValue.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 212), adTrackInfo.urls);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readAdTrackInfo((AdInfo.AdTrackInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeAdTrackInfo((AdInfo.AdTrackInfo) model, jSONObject);
    }
}
