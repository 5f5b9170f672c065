/*
 * Maps the two string fields of an ActivityHookRule to and from JSON. parseJson reads them with
 * optString, and toJson writes them only when they are non-empty. Both entry points cast the
 * JsonModel to ActivityHookRule and hand it to a private static helper. The key names come from
 * decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.rule.ActivityHookRule;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdUrlPairParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillAdUrlPairFromJson((ActivityHookRule) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildAdUrlPairJson((ActivityHookRule) jsonModel, jsonObject);
    }

    private static void fillAdUrlPairFromJson(ActivityHookRule activityHookRule, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing key yields an empty string. The text "null", which optString can report for a
        // JSON null, is also turned into an empty string below.
        activityHookRule.activityName = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(activityHookRule.activityName)) {
            activityHookRule.activityName = "";
        }
        activityHookRule.activityClassName = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(activityHookRule.activityClassName)) {
            activityHookRule.activityClassName = "";
        }
    }

    /**
     * Null or empty names are skipped. A rule with both fields empty therefore returns the given
     * object unchanged, or a new empty object when null was passed.
     */
    private static JSONObject buildAdUrlPairJson(ActivityHookRule activityHookRule, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = activityHookRule.activityName;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 15), activityHookRule.activityName);
        }
        String str2 = activityHookRule.activityClassName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 107), activityHookRule.activityClassName);
        }
        return jSONObject;
    }
}
