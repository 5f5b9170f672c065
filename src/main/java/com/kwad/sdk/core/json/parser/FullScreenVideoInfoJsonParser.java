/*
 * Maps the single boolean switch of AdInfo.FullScreenVideoInfo to and from JSON for JsonParser2;
 * parseJson and toJson cast the model before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public final class FullScreenVideoInfoJsonParser implements JsonParser2 {
    private static void readFields(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key reads as false through optBoolean, while a null json leaves the field
        // unchanged.
        fullScreenVideoInfo.fullScreenEndCardSwitch = json.optBoolean(NativeStringDecoder.decode(new byte[]{}, 161));
    }

    private static JSONObject writeFields(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written, so a false switch leaves the target json without the entry.
        if (fullScreenVideoInfo.fullScreenEndCardSwitch) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 225), fullScreenVideoInfo.fullScreenEndCardSwitch);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdInfo.FullScreenVideoInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.FullScreenVideoInfo) model, json);
    }
}
