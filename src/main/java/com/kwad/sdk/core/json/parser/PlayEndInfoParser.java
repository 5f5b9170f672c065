/*
 * Serializes the play-end style block: two integer fields and two nested sub-models. Parsing sets
 * the integers with optInt, then creates each sub-model and lets it read its child object. Writing
 * adds each integer only when it is non-zero and always passes both sub-models to putModel. Casts
 * in the interface methods tie this parser to AdStyleInfo.PlayEndInfo.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class PlayEndInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel PlayEndInfoParserjsonModel, JSONObject json) {
        parsePlayEndInfo((AdStyleInfo.PlayEndInfo) PlayEndInfoParserjsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel PlayEndInfoParserjsonModel, JSONObject json) {
        return toPlayEndJson((AdStyleInfo.PlayEndInfo) PlayEndInfoParserjsonModel, json);
    }

    private static void parsePlayEndInfo(AdStyleInfo.PlayEndInfo ls, JSONObject json) {
        if (json == null) {
            return;
        }

        // Both integers fall back to 0 when their key is missing or not numeric, so an absent
        // field and a written zero read back the same.
        ls.type = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 176));
        ls.showLandingPage3 = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 143));
        // Each sub-model is replaced by a fresh instance, even when the matching child object is
        // absent and optJSONObject returns null.
        ls.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
        ls.adWebCardInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 171)));
        ls.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        ls.endTopToolBarInfo.parseJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 17)));

    }

    private static JSONObject toPlayEndJson(AdStyleInfo.PlayEndInfo ls, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Zero values are dropped. For example, type 1 with showLandingPage3 0 writes only the
        // type entry.
        if (ls.type != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 136), ls.type);
        }

        if (ls.showLandingPage3 != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 14), ls.showLandingPage3);
        }

        JsonUtils.putModel(json, StringDecodeKt.decodeString(new byte[]{}, 10), ls.adWebCardInfo);
        JsonUtils.putModel(json, NativeStringDecoder.decodeString(new byte[]{}, 160), ls.endTopToolBarInfo);
        return json;
    }
}
