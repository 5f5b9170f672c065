/*
 * Copies the single long page id of AdMatrixInfo.ComponentTemplateInfo from JSON into the model
 * and back out. It uses the same zero-means-absent rule: a missing key reads as 0, and a value of
 * 0 is not written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ComponentTemplateInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.ComponentTemplateInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdMatrixInfo.ComponentTemplateInfo) model, json);
    }

    private static void parseFields(AdMatrixInfo.ComponentTemplateInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong also accepts a number stored as a string; any other value gives 0.
        info.pageId = json.optLong(StringDecodeKt.decodeString(new byte[]{}, 149));
    }

    private static JSONObject buildJson(AdMatrixInfo.ComponentTemplateInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (info.pageId != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 140), info.pageId);
        }
        return json;
    }
}
