/*
 * Maps the single int loadType of LoadTypeHandler.Params to and from a JSONObject, with parseFrom
 * and toJson casting the model and delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.LoadTypeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class LoadTypeParser
implements JsonParser2 {
    @Override
    public final void parseFrom(JsonModel model, JSONObject json) {
        LoadTypeParser.readFrom((LoadTypeHandler.Params) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return LoadTypeParser.writeTo((LoadTypeHandler.Params) model, json);
    }

    private static void readFrom(LoadTypeHandler.Params params, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is absent or not a number, which is the same value writeTo
        // treats as unset.
        params.loadType = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 66));
    }

    private static JSONObject writeTo(LoadTypeHandler.Params params, JSONObject json) {
        // Without a target object a new one is created; otherwise the given object is filled and
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (params.loadType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 194), params.loadType);
        }
        return json;
    }
}
