/*
 * Converts a playable-ad extra-data holder to and from JSON through one string field. The
 * interface methods cast to the handler's ExtraData type and call static helpers. Reading
 * normalizes JSON null to an empty string, and writing emits the field only when it has content.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class PlayableExtraParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel PlayableExtraParserjsonModel, JSONObject json) {
        parseExtra((com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler.ExtraData) PlayableExtraParserjsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel PlayableExtraParserjsonModel, JSONObject json) {
        return toExtraJson((com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler.ExtraData) PlayableExtraParserjsonModel, json);
    }

    /**
     * A null object returns early and leaves playableExtraData unchanged.
     */
    private static void parseExtra(com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler.ExtraData ls, JSONObject json) {
        if (json == null) {
            return;
        }

        ls.playableExtraData = json.optString(StringDecodeKt.decodeString(new byte[]{}, 242));
        // A JSON null comes back from optString as the text "null". Mapping it to "" keeps it from
        // reaching callers as a real value.
        if (JSONObject.NULL.toString().equals(ls.playableExtraData)) {
            ls.playableExtraData = "";
        }

    }

    private static JSONObject toExtraJson(com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler.ExtraData ls, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Both null and "" are treated as absent and produce no key. The returned object is either
        // the caller's or a new one.
        if (ls.playableExtraData != null && !ls.playableExtraData.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 64), ls.playableExtraData);
        }

        return json;
    }
}
