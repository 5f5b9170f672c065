/*
 * Maps a splash end-card settings model to and from a JSONObject. parseJson and toJson cast the
 * generic JsonModel to AdMatrixInfo.SplashEndCardTKInfo and hand it to the private static
 * readFromJson and writeToJson. Reading fills two ints and two booleans, each with a fallback
 * taken from a decoded string. Writing always emits all four fields and creates a new object when
 * the target is null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class SplashEndCardTkParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of any other type is passed in.
        readFromJson((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback is made by parsing a decoded string with new Integer. That runs before
        // optInt, so a non-numeric string throws NumberFormatException even when the key is
        // present.
        splashEndCardTKInfo.endCardCountDaily = jSONObject.optInt(StringDecodeKt.decodeString(new byte[0], 245), new Integer(NativeStringDecoder.decodeString(new byte[0], 123)).intValue());
        splashEndCardTKInfo.endCardShowSecond = jSONObject.optInt(StringDecodeKt.decodeString(new byte[0], 43), new Integer(StringDecodeKt.decodeString(new byte[0], 224)).intValue());
        // new Boolean yields true only for a case-insensitive "true"; any other decoded string
        // makes the fallback false.
        splashEndCardTKInfo.endCardFullScreenClick = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 55), new Boolean(StringDecodeKt.decodeString(new byte[0], 148)).booleanValue());
        splashEndCardTKInfo.endCardShowCountDown = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 169), new Boolean(StringDecodeKt.decodeString(new byte[0], 71)).booleanValue());
    }

    private static JSONObject writeToJson(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // These puts are unconditional, so zero and false are written out explicitly.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 121), splashEndCardTKInfo.endCardCountDaily);
        JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 190), splashEndCardTKInfo.endCardShowSecond);
        JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 236), splashEndCardTKInfo.endCardFullScreenClick);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 45), splashEndCardTKInfo.endCardShowCountDown);
        return jSONObject;
    }
}
