/*
 * Reads and writes an AdInfo.AdConversionInfo.DeeplinkItemInfo holding two integer lists and a URL
 * string. parseJson and toJson cast the model and delegate to the static helpers. Reading rebuilds
 * both lists from JSON arrays and normalises the URL. Writing passes both lists unconditionally
 * and adds the URL only when it is non-empty.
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

public final class DeeplinkItemInfoParser implements JsonParser2 {
    private static void readFromJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The new list is created before the array is looked up. A missing array therefore leaves
        // an empty list, not null, and any previous contents are dropped.
        deeplinkItemInfo.sceneConf = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 169));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast straight to Integer, so [1, 2] gives a list of 1 and 2. An
                // element of another type, such as a string or JSONObject.NULL, throws
                // ClassCastException and leaves the list partly filled.
                deeplinkItemInfo.sceneConf.add((Integer) optJSONArray.opt(i));
            }
        }
        deeplinkItemInfo.areaConf = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 110));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                deeplinkItemInfo.areaConf.add((Integer) optJSONArray2.opt(i2));
            }
        }
        deeplinkItemInfo.url = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 151));
        // A JSON null comes back from optString as "null" and is turned into "".
        if (JSONObject.NULL.toString().equals(deeplinkItemInfo.url)) {
            deeplinkItemInfo.url = "";
        }
    }

    private static JSONObject writeToJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Neither list is checked for null or emptiness, so both keys go to JsonUtils.putValue
        // whatever the lists hold.
        JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 87), deeplinkItemInfo.sceneConf);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 233), deeplinkItemInfo.areaConf);
        if (deeplinkItemInfo.url != null && !deeplinkItemInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 254), deeplinkItemInfo.url);
        }
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException for a model of another type.
     */
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, jSONObject);
    }
}
