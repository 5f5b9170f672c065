/*
 * Maps a photo model to and from JSON: one string field plus two nested models, each of which
 * parses and writes its own sub-object. Reading replaces both nested instances with new ones
 * before filling them. Writing reuses the caller's JSONObject when given one, adds the string only
 * when it is non-empty, and writes both nested models through JsonUtils.putModel. The casts in the
 * interface methods require a PhotoInfo.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class PhotoInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel PhotoInfoParserjsonModel, JSONObject json) {
        parsePhotoInfo((PhotoInfo) PhotoInfoParserjsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel PhotoInfoParserjsonModel, JSONObject json) {
        return toPhotoInfoJson((PhotoInfo) PhotoInfoParserjsonModel, json);
    }

    private static void parsePhotoInfo(PhotoInfo ls, JSONObject json) {
        if (json == null) {
            return;
        }

        // optString renders a JSON null as the text "null" (the value of
        // JSONObject.NULL.toString()). The next check turns that into an empty string, so a null
        // in the input never survives as literal text.
        ls.mOriginJString = json.optString(StringDecodeKt.decodeString(new byte[]{}, 124));
        if (JSONObject.NULL.toString().equals(ls.mOriginJString)) {
            ls.mOriginJString = "";
        }

        // New instances replace any earlier nested models. Each one receives whatever
        // optJSONObject returns, which is null when the key is absent or its value is not an
        // object.
        ls.baseInfo = new PhotoInfo.BaseInfo();
        ls.baseInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 254)));
        ls.videoInfo = new PhotoInfo.VideoInfo();
        ls.videoInfo.parseJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 10)));

    }

    private static JSONObject toPhotoInfoJson(PhotoInfo ls, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Null and empty strings are skipped, so an unset value is written as a missing key rather
        // than as an empty entry.
        if (ls.mOriginJString != null && !ls.mOriginJString.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 25), ls.mOriginJString);
        }

        JsonUtils.putModel(json, NativeStringDecoder.decodeString(new byte[]{}, 164), ls.baseInfo);
        JsonUtils.putModel(json, NativeStringDecoder.decodeString(new byte[]{}, 219), ls.videoInfo);
        return json;
    }
}
