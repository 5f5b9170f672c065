/*
 * Converts AdMatrixInfo.FullScreenInfo, which holds one nested AdInteractionInfo, to and from
 * JSON. The nested object is handed to that model's own parseJson when reading and to
 * JsonUtils.putJsonModel when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class FullScreenInfoJsonParser implements JsonParser2 {
    private static void readFields(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A new AdInteractionInfo replaces the old one before parsing, even when the nested key is
        // absent. In that case optJSONObject yields null, which is passed to parseJson as is.
        AdMatrixInfo.AdInteractionInfo adInteractionInfo = new AdMatrixInfo.AdInteractionInfo();
        fullScreenInfo.interactionInfo = adInteractionInfo;
        adInteractionInfo.parseJson(json.optJSONObject(StringDecodeKt.decode(new byte[]{}, 62)));
    }

    private static JSONObject writeFields(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // interactionInfo is passed with no null check here, so how a null model is handled is
        // left to putJsonModel.
        JsonUtils.putJsonModel(json, NativeStringDecoder.decode(new byte[]{}, 41), fullScreenInfo.interactionInfo);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.FullScreenInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.FullScreenInfo) model, json);
    }
}
