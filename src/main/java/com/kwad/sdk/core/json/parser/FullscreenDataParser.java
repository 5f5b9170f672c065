/*
 * Converts a FullscreenInfo to and from a JSONObject through one long and one int field, read and
 * written under keys returned by the decodeString helpers. fromJson and toJson cast the generic
 * model and delegate to the static helpers below.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.fullscreen.model.FullscreenInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class FullscreenDataParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel obj, JSONObject json) {
        parseFields((FullscreenInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((FullscreenInfo) obj, json);
    }

    /**
     * A null json leaves both fields unchanged.
     */
    private static void parseFields(FullscreenInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong and optInt return 0 when the key is missing or not numeric, so an absent entry
        // and a stored zero parse alike.
        obj.longValue = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 157));
        obj.intValue = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 165));
    }

    // Only non-default values are written.
    private static JSONObject writeFields(FullscreenInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero value is omitted, which matches what parsing yields for a missing key.
        if (obj.longValue != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 253), obj.longValue);
        }
        if (obj.intValue != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 25), obj.intValue);
        }
        return json;
    }
}
