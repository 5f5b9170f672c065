/*
 * Converts the two long page ids of AdMatrixInfo.ComponentParam between the model and JSON. Both
 * helpers are static and hold no state, so one parser instance can serve any number of models.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ComponentParamParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.ComponentParam) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdMatrixInfo.ComponentParam) model, json);
    }

    private static void parseFields(AdMatrixInfo.ComponentParam param, JSONObject json) {
        if (json == null) {
            return;
        }
        param.pageId = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 133));
        // Each id is read on its own. For example, an object holding only the first key sets
        // pageId from it and leaves endPageId at 0.
        param.endPageId = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 222));
    }

    private static JSONObject buildJson(AdMatrixInfo.ComponentParam param, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is treated as unset and omitted, so an id of 0 never appears in the output.
        if (param.pageId != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 40), param.pageId);
        }
        if (param.endPageId != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 157), param.endPageId);
        }
        return json;
    }
}
