/*
 * Converts an AdInfo.CutRuleInfo, which holds three int fields, to and from JSON for JsonParser2
 * through readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class CutRuleInfoConverter
implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdInfo.CutRuleInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdInfo.CutRuleInfo)jsonModel, jsonObject);
    }

    /**
     * A null source leaves the model untouched. Otherwise each field gets the result of optInt,
     * which is 0 for a missing or non-numeric value, and a double is truncated, so 12.7 is stored
     * as 12.
     */
    private static void readFields(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        cutRuleInfo.picHeight = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 199));
        cutRuleInfo.viewTopMargin = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 45));
        cutRuleInfo.safeAreaHeight = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 189));
    }

    /**
     * Zero counts as unset and is left out, so a model whose three fields are all 0 adds no keys;
     * a null target is first replaced by a new JSONObject, which is returned.
     */
    private static JSONObject writeFields(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (cutRuleInfo.picHeight != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 211), cutRuleInfo.picHeight);
        }
        if (cutRuleInfo.viewTopMargin != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 72), cutRuleInfo.viewTopMargin);
        }
        if (cutRuleInfo.safeAreaHeight != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 253), cutRuleInfo.safeAreaHeight);
        }
        return jsonObject;
    }
}
