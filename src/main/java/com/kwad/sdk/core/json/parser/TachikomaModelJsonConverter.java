/*
 * Converts a TachikomaModel to and from JSON through its single content string. readFields maps a
 * JSON null to empty text, and writeFields writes the content only when it is neither null nor
 * empty, so both cases end up with the key absent.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TachikomaModelJsonConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((TachikomaModel) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((TachikomaModel) jsonModel, jsonObject);
    }

    private static void readFields(TachikomaModel tachikomaModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // An absent key also gives empty text from optString.
        tachikomaModel.content = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 178));
        // a JSON null comes back from optString as the text "null"
        if (JSONObject.NULL.toString().equals(tachikomaModel.content)) {
            tachikomaModel.content = "";
        }
    }

    private static JSONObject writeFields(TachikomaModel tachikomaModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String content = tachikomaModel.content;
        // Only null and "" are skipped; any other text, even a lone space, is written.
        if (content != null && !content.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 22), tachikomaModel.content);
        }
        return jsonObject;
    }
}
