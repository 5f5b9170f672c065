/*
 * Copies a draw view's integer status and boolean active flag between a DrawViewState and a
 * JSONObject. The public JsonParser2 methods cast the generic model to DrawViewState and delegate
 * to private static overloads, so passing any other model type throws ClassCastException. Reading
 * with a null object changes nothing. Writing omits zero and false values, so a default state
 * produces an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.view.model.DrawViewState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

// JSON keys are kept encoded and decoded on each access.
public final class DrawViewJsonParser implements JsonParser2 {
    @Override
    public final void fillFromJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((DrawViewState) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((DrawViewState) jsonModel, json);
    }

    private static void fillFromJson(DrawViewState drawViewState, JSONObject json) {
        // A null source leaves the existing field values in place rather than resetting them to
        // defaults.
        if (json == null) {
            return;
        }
        drawViewState.status = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 48));
        drawViewState.active = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 12));
    }

    private static JSONObject toJson(DrawViewState drawViewState, JSONObject json) {
        // When the caller supplies an object, the fields are added to it and that same instance is
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (drawViewState.status != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 72), drawViewState.status);
        }
        if (drawViewState.active) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 217), drawViewState.active);
        }
        return json;
    }
}
