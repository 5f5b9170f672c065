/*
 * Maps the single playableOrientation int of AdInfo.PlayableStyleInfo to and from a JSONObject.
 * parseJson and toJson cast the model before delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class PlayableStyleInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parsePlayableStyle((AdInfo.PlayableStyleInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toPlayableStyleJson((AdInfo.PlayableStyleInfo) jsonModel, jsonObject);
    }

    private static void parsePlayableStyle(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is missing or not numeric, and a null object keeps the
        // current value.
        playableStyleInfo.playableOrientation = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 147));
    }

    private static JSONObject toPlayableStyleJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // An orientation of 0 writes nothing, and a null target is replaced by a new object, which
        // is then returned.
        if (playableStyleInfo.playableOrientation != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 218), playableStyleInfo.playableOrientation);
        }
        return json;
    }
}
