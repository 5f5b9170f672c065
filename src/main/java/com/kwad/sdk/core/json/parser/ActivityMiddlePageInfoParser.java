/*
 * Copies one boolean flag of an activity middle-page info model between that model and a JSON
 * object, in both directions. The public methods cast the generic model and hand off to private
 * static helpers that do the work.
 */
package com.kwad.sdk.core.json.parser;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class ActivityMiddlePageInfoParser implements com.kwad.sdk.core.JsonParser2 {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject json) {
        // The cast throws ClassCastException for any other model type, so this parser serves one
        // model class only.
        parseFields(((com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo) jsonModel), json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject json) {
        return buildJson(((com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo) jsonModel), json);
    }

    private static void parseFields(com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false when the key is absent or its value is not a boolean, so a
        // missing entry clears the flag instead of keeping its old value.
        activityMiddlePageInfo.showHeaderBar = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 101));
    }

    private static org.json.JSONObject buildJson(com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        // Only a true flag is passed on; a false flag adds nothing to the object.
        if (activityMiddlePageInfo.showHeaderBar) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 88), activityMiddlePageInfo.showHeaderBar);
        }
        return json;
    }
}
