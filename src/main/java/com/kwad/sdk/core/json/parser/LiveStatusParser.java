/*
 * Converts LiveStatusHandler.Params to and from a JSONObject, reading two int fields with optInt
 * and writing each back only when it is non-zero. parseFrom and toJson cast the generic model and
 * delegate to static helpers, and the keys are produced by string decoders at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.LiveStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class LiveStatusParser
implements JsonParser2 {
    @Override
    public final void parseFrom(JsonModel model, JSONObject json) {
        LiveStatusParser.readFrom((LiveStatusHandler.Params) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return LiveStatusParser.writeTo((LiveStatusHandler.Params) model, json);
    }

    private static void readFrom(LiveStatusHandler.Params params, JSONObject json) {
        // With no JSON the fields keep whatever values they already had.
        if (json == null) {
            return;
        }
        params.showLiveStatus = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 27));
        params.showLiveStyle = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 41));
    }

    private static JSONObject writeTo(LiveStatusHandler.Params params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A value of 0 counts as unset; on reading, optInt also returns 0 for a missing or
        // non-numeric key.
        if (params.showLiveStatus != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 241), params.showLiveStatus);
        }
        if (params.showLiveStyle != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 245), params.showLiveStyle);
        }
        return json;
    }
}
