/*
 * Maps an AdMatrixInfo.ActionBarInfoNew model to and from a JSON object holding one long and one
 * int. parseJson and toJson cast the generic model and pass it to private static helpers. Each
 * JSON key is produced at run time by a string decoder call rather than written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ActionBarInfoNewParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if a model of any other type is passed in.
        parseFields((AdMatrixInfo.ActionBarInfoNew) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdMatrixInfo.ActionBarInfoNew) model, json);
    }

    private static void parseFields(AdMatrixInfo.ActionBarInfoNew abin, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong gives 0 when the key is absent or its value cannot be read as a number, so an
        // earlier value in the model is overwritten, not kept.
        abin.maxTimeOut = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 26));
        abin.cardType = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 223));
    }

    private static JSONObject buildJson(AdMatrixInfo.ActionBarInfoNew abin, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (abin.maxTimeOut != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 84), abin.maxTimeOut);
        }
        if (abin.cardType != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 149), abin.cardType);
        }
        return json;
    }
}
