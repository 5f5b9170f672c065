/*
 * Reads and writes the preLandingPageShowType int of AdMatrixInfo.PreLandingPageTKInfo, with
 * parseJson and toJson casting the model and delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class PreLandingPageTKInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parsePreLandingPageTK((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toPreLandingPageTKJson((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, jsonObject);
    }

    private static void parsePreLandingPageTK(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // When the key is missing or not numeric, the value falls back to an Integer built from a
        // decoded string. new Integer throws NumberFormatException if that string is not a number.
        preLandingPageTKInfo.preLandingPageShowType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 85), new Integer(StringDecodeKt.decodeString(new byte[]{}, 5)));
    }

    private static JSONObject toPreLandingPageTKJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Written even at 0, because parsing gives an absent key its own fallback rather than 0.
        JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 34), preLandingPageTKInfo.preLandingPageShowType);
        return json;
    }
}
