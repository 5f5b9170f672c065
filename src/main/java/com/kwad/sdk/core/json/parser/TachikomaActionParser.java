/*
 * Maps a TemplateInfo model, two strings and two ints, to and from JSON. Text fields are read with
 * optString and a JSON null is stored as "", while the ints default to 0. On output only non-empty
 * strings and non-zero ints are written, so a round trip drops any value equal to these defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TemplateInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TachikomaActionParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((TemplateInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((TemplateInfo) model, json);
    }

    private static void parseFields(TemplateInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.templateId = json.optString(StringDecodeKt.decodeString(new byte[]{}, 137));
        // a JSON null comes back as the text "null"; store it as empty
        if (JSONObject.NULL.toString().equals(info.templateId)) {
            info.templateId = "";
        }
        // actionType and sceneType are independent ints; a missing key for either gives 0 without
        // affecting the other.
        info.actionType = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 134));
        info.sceneType = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 101));
        info.extraData = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 176));
        // As with templateId, this maps a JSON null to "", so after parsing extraData is never
        // null and never the word null.
        if (JSONObject.NULL.toString().equals(info.extraData)) {
            info.extraData = "";
        }
    }

    private static JSONObject buildJson(TemplateInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A templateId that is null, which happens if parsing never ran, is skipped just like an
        // empty one.
        if (info.templateId != null && !info.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 163), info.templateId);
        }
        if (info.actionType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 29), info.actionType);
        }
        if (info.sceneType != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 46), info.sceneType);
        }
        if (info.extraData != null && !info.extraData.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 15), info.extraData);
        }
        return json;
    }
}
