/*
 * Maps an OrientationInfo, made of an int orientation and a boolean landscapeLock, to and from
 * JSON via parseJson and toJson. Missing keys read as 0 and false. writeToJson emits only values
 * that differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TachikomaStateParser2 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((com.kwad.components.core.webview.tachikoma.model.OrientationInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((com.kwad.components.core.webview.tachikoma.model.OrientationInfo) jsonModel, jSONObject);
    }

    /**
     * A null source returns at once, and the model keeps its previous values.
     */
    private static void readFromJson(com.kwad.components.core.webview.tachikoma.model.OrientationInfo orientationInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A non-numeric value also reads as 0.
        orientationInfo.orientation = jSONObject.optInt(StringDecodeKt.decodeString(new byte[0], 82));
        orientationInfo.landscapeLock = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[0], 100));
    }

    /**
     * A null target is replaced by a new object, which is then returned.
     */
    private static JSONObject writeToJson(com.kwad.components.core.webview.tachikoma.model.OrientationInfo orientationInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // For example, orientation 0 with landscapeLock true writes only the lock key, and reading
        // that output back gives 0 and true again.
        if (orientationInfo.orientation != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 174), orientationInfo.orientation);
        }
        if (orientationInfo.landscapeLock) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[0], 93), orientationInfo.landscapeLock);
        }
        return jSONObject;
    }
}
