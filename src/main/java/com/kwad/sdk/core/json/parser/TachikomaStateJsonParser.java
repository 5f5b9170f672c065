/*
 * Maps an EventInfo's integer state code and its active and visible flags to and from a
 * JSONObject. Both interface methods cast the model to EventInfo and hand off to private static
 * versions. Reading overwrites all three fields, using 0 or false where a key is absent. Writing
 * adds only nonzero or true fields, so an EventInfo with stateCode 0, active false and visible
 * false produces no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.EventInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

// JSON keys are kept encoded and decoded on each access.
public final class TachikomaStateJsonParser implements JsonParser2 {
    @Override
    public final void fillFromJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((EventInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((EventInfo) jsonModel, json);
    }

    private static void fillFromJson(EventInfo eventInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt and optBoolean do not throw here: a missing or unconvertible value becomes 0 or
        // false.
        eventInfo.stateCode = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 71));
        eventInfo.active = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 136));
        eventInfo.visible = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 230));
    }

    private static JSONObject toJson(EventInfo eventInfo, JSONObject json) {
        // A null target gets a fresh object; otherwise the caller's object is extended and
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (eventInfo.stateCode != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 156), eventInfo.stateCode);
        }
        if (eventInfo.active) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 95), eventInfo.active);
        }
        if (eventInfo.visible) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 43), eventInfo.visible);
        }
        return json;
    }
}
