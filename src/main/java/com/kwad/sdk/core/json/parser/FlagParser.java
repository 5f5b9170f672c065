/*
 * Converts a toggle model to and from JSON through one boolean field. The JsonParser2 methods cast
 * the generic model and hand off to static helpers, so passing a different model type throws
 * ClassCastException. Both directions use runtime-decoded keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public final class FlagParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel kSWebCardElementDataParserjsonModel, JSONObject json) {
        parseFlag((com.kwad.components.core.webview.tachikoma.model.TachikomaToggleInfo) kSWebCardElementDataParserjsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel kSWebCardElementDataParserjsonModel, JSONObject json) {
        return toFlagJson((com.kwad.components.core.webview.tachikoma.model.TachikomaToggleInfo) kSWebCardElementDataParserjsonModel, json);
    }

    /**
     * A null object leaves enabled as it was. A missing or non-boolean key yields optBoolean's
     * default of false.
     */
    private static void parseFlag(com.kwad.components.core.webview.tachikoma.model.TachikomaToggleInfo ls, JSONObject json) {
        if (json == null) {
            return;
        }

        ls.enabled = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 84));
    }

    private static JSONObject toFlagJson(com.kwad.components.core.webview.tachikoma.model.TachikomaToggleInfo ls, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // The key is written only for true, so a false flag produces no entry and reads back as
        // false. The returned object is the one passed in, or a new one if null was given.
        if (ls.enabled) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 204), ls.enabled);
        }

        return json;
    }
}
