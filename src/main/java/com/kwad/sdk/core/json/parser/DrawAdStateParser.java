/*
 * Moves eleven fields of a DrawAdState between the model and a JSONObject through JsonParser2.
 * Reading uses optInt, optLong and optString, so absent keys yield 0 or "", and string fields
 * holding a JSON null become "". Writing skips every zero number and empty string, so a model
 * whose fields all hold defaults adds nothing to the target object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.model.DrawAdState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class DrawAdStateParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel jsonmodel, JSONObject jsonobject) {
        // The cast throws ClassCastException for any model that is not a DrawAdState.
        parseFields((DrawAdState)jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toJson((DrawAdState)jsonmodel, jsonobject);
    }

    private static void parseFields(DrawAdState drawadstate, JSONObject jsonobject) {
        if (jsonobject == null) {
            // A null source returns early and leaves the model as it was.
            return;
        }
        drawadstate.status = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 53));
        drawadstate.methodName = jsonobject.optString(NativeStringDecoder.decodeString(new byte[]{}, 173));
        // Maps the "null" text that optString returns for a JSON null back to "".
        if (JSONObject.NULL.toString().equals(drawadstate.methodName)) {
            drawadstate.methodName = "";
        }
        drawadstate.materialType = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 169));
        drawadstate.materialUrl = jsonobject.optString(NativeStringDecoder.decodeString(new byte[]{}, 45));
        if (JSONObject.NULL.toString().equals(drawadstate.materialUrl)) {
            drawadstate.materialUrl = "";
        }
        drawadstate.adNum = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 98));
        // The three time fields are read as longs; org.json truncates a fractional number toward
        // zero here.
        drawadstate.loadTime = jsonobject.optLong(StringDecodeKt.decodeString(new byte[]{}, 168));
        drawadstate.renderTime = jsonobject.optLong(StringDecodeKt.decodeString(new byte[]{}, 178));
        drawadstate.extraTime = jsonobject.optLong(StringDecodeKt.decodeString(new byte[]{}, 207));
        drawadstate.renderType = jsonobject.optInt(StringDecodeKt.decodeString(new byte[]{}, 14));
        drawadstate.extraType = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 139));
        drawadstate.adStyle = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 85));
    }

    private static JSONObject toJson(DrawAdState drawadstate, JSONObject jsonobject) {
        // A null target is replaced by a new object, so the method always returns a non-null
        // JSONObject.
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (drawadstate.status != 0) {
            JsonUtils.putValue(jsonobject, StringDecodeKt.decodeString(new byte[]{}, 135), drawadstate.status);
        }
        // methodName is written only when non-empty, so "" read from an absent or null key is left
        // out again on output.
        if (drawadstate.methodName != null && !drawadstate.methodName.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecodeKt.decodeString(new byte[]{}, 36), drawadstate.methodName);
        }
        if (drawadstate.materialType != 0) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 183), drawadstate.materialType);
        }
        if (drawadstate.materialUrl != null && !drawadstate.materialUrl.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecodeKt.decodeString(new byte[]{}, 194), drawadstate.materialUrl);
        }
        if (drawadstate.adNum != 0) {
            JsonUtils.putValue(jsonobject, StringDecodeKt.decodeString(new byte[]{}, 4), drawadstate.adNum);
        }
        // A time of 0 counts as unset, so a measured duration of exactly 0 is dropped: loadTime 0
        // writes nothing, while loadTime 120 writes 120.
        if (drawadstate.loadTime != 0L) {
            JsonUtils.putValue(jsonobject, StringDecodeKt.decodeString(new byte[]{}, 131), drawadstate.loadTime);
        }
        if (drawadstate.renderTime != 0L) {
            JsonUtils.putValue(jsonobject, StringDecodeKt.decodeString(new byte[]{}, 91), drawadstate.renderTime);
        }
        if (drawadstate.extraTime != 0L) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 43), drawadstate.extraTime);
        }
        if (drawadstate.renderType != 0) {
            JsonUtils.putValue(jsonobject, StringDecodeKt.decodeString(new byte[]{}, 217), drawadstate.renderType);
        }
        if (drawadstate.extraType != 0) {
            JsonUtils.putValue(jsonobject, StringDecodeKt.decodeString(new byte[]{}, 74), drawadstate.extraType);
        }
        // adStyle follows the same rule as the other ints: 0 is never written.
        if (drawadstate.adStyle != 0) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 119), drawadstate.adStyle);
        }
        return jsonobject;
    }
}
