/*
 * Maps the StyleComponentInfo part of AdMatrixInfo: two nested ComponentTemplateInfo models, for
 * the play card and the end card, plus a boolean flag. Nested models are parsed by their own
 * parseJson and written through JsonHelper.putJsonModel; the flag is written only when true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class StyleComponentInfoJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel styleComponentInfo, JSONObject json) {
        fillFromJson((AdMatrixInfo.StyleComponentInfo) styleComponentInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel styleComponentInfo, JSONObject json) {
        return writeToJson((AdMatrixInfo.StyleComponentInfo) styleComponentInfo, json);
    }

    private static void fillFromJson(AdMatrixInfo.StyleComponentInfo styleComponentInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each card model is replaced on every parse, even when its sub-object is absent and
        // optJSONObject passes null to parseJson.
        styleComponentInfo.playCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
        styleComponentInfo.playCardInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 177)));
        styleComponentInfo.endCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
        styleComponentInfo.endCardInfo.parseJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 249)));
        // optBoolean gives false when the key is missing or the value is neither a boolean nor the
        // text "true" or "false".
        styleComponentInfo.styleComponentFlag = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 187));
    }

    private static JSONObject writeToJson(AdMatrixInfo.StyleComponentInfo styleComponentInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonHelper.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 174), styleComponentInfo.playCardInfo);
        JsonHelper.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 140), styleComponentInfo.endCardInfo);
        boolean styleComponentFlag = styleComponentInfo.styleComponentFlag;
        // False is the parsing default, so only true is written; a false flag leaves no key in the
        // output.
        if (styleComponentFlag) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 97), styleComponentFlag);
        }
        return json;
    }
}
