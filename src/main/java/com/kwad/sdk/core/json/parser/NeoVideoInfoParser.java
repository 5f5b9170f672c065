/*
 * Converts the interactionInfo of an AdMatrixInfo.NeoVideoInfo to and from JSON; the two
 * JsonParser2 entry points cast the model and hand off to private static helpers. Parsing
 * delegates the nested object to AdInteractionInfo.parseJson, and writing stores the model with
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.codec.ByteStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class NeoVideoInfoParser implements JsonParser2 {
    @Override
    public final void parse(JsonModel model, JSONObject object) {
        parseFields((AdMatrixInfo.NeoVideoInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJsonFields((AdMatrixInfo.NeoVideoInfo) model, object);
    }

    private static void parseFields(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        // A fresh AdInteractionInfo replaces any earlier one on every non-null parse; when the key
        // is missing or not an object, optJSONObject yields null and that null is what parseJson
        // receives.
        neoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        neoVideoInfo.interactionInfo.parseJson(object.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 190)));
    }

    private static JSONObject toJsonFields(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        JsonUtils.putModel(json, StringDecodeKt.decodeString(new byte[]{}, 89), neoVideoInfo.interactionInfo);
        return json;
    }
}
