/*
 * Maps the scene-info model's single int scene to and from JSON, with the interface methods
 * casting the model and delegating to private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class SceneJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((TachikomaSceneInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((TachikomaSceneInfo) model, json);
    }

    private static void parseFields(TachikomaSceneInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value reads as 0, which the writer treats as unset.
        info.scene = json.optInt(StringDecodeKt.decodeString(new byte[0], 172));
    }


    private static JSONObject toJsonFields(TachikomaSceneInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is not written, so a scene of 0 leaves no key in the output and reads back as 0.
        if (info.scene != 0)
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 86), info.scene);

        return json;
    }

}
