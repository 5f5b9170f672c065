/*
 * Serializes VisibilityJsHandler.VisibleParams, a single boolean, to and from JSON. Reading uses
 * optBoolean, which gives false when the key is missing or not a boolean. Writing adds the key
 * only when the flag is true, so false and absent mean the same on both sides.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.VisibilityJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class RewardFlagParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((VisibilityJsHandler.VisibleParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((VisibilityJsHandler.VisibleParams) model, json);
    }

    private static void parseFields(VisibilityJsHandler.VisibleParams info, JSONObject json) {
        // A null object leaves visible as it was rather than resetting it to false.
        if (json == null) {
            return;
        }
        info.visible = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 110));
    }

    private static JSONObject buildJson(VisibilityJsHandler.VisibleParams info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (info.visible) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 203), info.visible);
        }
        return json;
    }
}
