/*
 * Maps a BlockRule's class name and method name strings to and from a JSONObject. Both fields
 * follow the same rules: they are read with optString, a JSON null is turned into an empty string,
 * and each is written only when non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.context.BlockRule;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonHelper;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TextInfoJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel textInfo, JSONObject json) {
        // The cast means a JsonModel of any type other than BlockRule throws ClassCastException.
        fillFromJson((BlockRule) textInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel textInfo, JSONObject json) {
        return writeToJson((BlockRule) textInfo, json);
    }

    private static void fillFromJson(BlockRule blockRule, JSONObject json) {
        if (json == null) {
            return;
        }
        blockRule.className = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 112));
        // optString returns "null" for a JSON null, so that text is cleared; methodName is handled
        // the same way below.
        if (JSONObject.NULL.toString().equals(blockRule.className)) {
            blockRule.className = "";
        }
        blockRule.methodName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(blockRule.methodName)) {
            blockRule.methodName = "";
        }
    }

    private static JSONObject writeToJson(BlockRule blockRule, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String className = blockRule.className;
        // Null and empty names are both skipped, so a rule with neither set leaves the target
        // object untouched.
        if (className != null && !className.equals("")) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 152), blockRule.className);
        }
        String methodName = blockRule.methodName;
        if (methodName != null && !methodName.equals("")) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 243), blockRule.methodName);
        }
        return json;
    }
}
