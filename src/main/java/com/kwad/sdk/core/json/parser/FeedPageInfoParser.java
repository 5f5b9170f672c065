/*
 * Reads and writes the material type, URL and creative id of a feed MaterialInfo model. Reading
 * pulls each field with org.json's opt getters, so a missing key leaves the type's default.
 * Writing adds only fields that differ from those defaults, so a default value produces no key at
 * all.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class FeedPageInfoParser implements JsonParser2 {
    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((FeedPageInfo.MaterialInfo) obj, json);
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        readFields((FeedPageInfo.MaterialInfo) obj, json);
    }

    private static void readFields(FeedPageInfo.MaterialInfo instance, JSONObject json) {
        if (json == null) {
            return;
        }
        instance.materialType = json.optInt(NativeStringDecoder.decode(new byte[]{}, 45));
        instance.materialUrl = json.optString(StringDecodeKt.decode(new byte[]{}, 243));
        // optString turns a JSON null into the text "null", so that text is mapped back to an
        // empty string.
        if (JSONObject.NULL.toString().equals(instance.materialUrl)) {
            instance.materialUrl = "";
        }
        // optLong yields 0 when the key is missing or its value cannot be read as a number.
        instance.creativeId = json.optLong(NativeStringDecoder.decode(new byte[]{}, 216));
    }

    private static JSONObject writeFields(FeedPageInfo.MaterialInfo instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is the read default, so skipping it keeps a round trip stable: a materialType of 0
        // is not written and reads back as 0.
        if (instance.materialType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 221), instance.materialType);
        }
        if (instance.materialUrl != null && !instance.materialUrl.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 109), instance.materialUrl);
        }
        if (instance.creativeId != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 246), instance.creativeId);
        }
        return json;
    }
}
