/*
 * Reads and writes the single boolean forcedWatch of a DrawAdInfo model through JsonParser2, with
 * each key produced by a decodeString call and a null target replaced by a new JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class DrawAdInfoParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseFields((AdStyleInfo.PlayDetailInfo.DrawAdInfo)jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toJson((AdStyleInfo.PlayDetailInfo.DrawAdInfo)jsonmodel, jsonobject);
    }

    private static void parseFields(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawadinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optBoolean gives false when the key is missing or its value can't be read as a boolean.
        drawadinfo.forcedWatch = jsonobject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 109));
    }

    private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawadinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Only true is written, so a false value and a missing key look the same on output.
        if (drawadinfo.forcedWatch) {
            JsonUtils.putValue(jsonobject, StringDecodeKt.decodeString(new byte[]{}, 58), drawadinfo.forcedWatch);
        }
        return jsonobject;
    }
}
