/*
 * Maps PageInfo's single int pageType to and from JSON, with the interface methods casting the
 * model and delegating to private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class PageInfoJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((PageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((PageInfo) model, json);
    }

    private static void parseFields(PageInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value cannot be read as a number, so 0
        // also serves as the unset value.
        info.pageType = json.optInt(NativeStringDecoder.decodeString(new byte[0], 213));
    }


    private static JSONObject toJsonFields(PageInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is skipped to match the optInt default, so a page type of 0 is absent from the
        // output and reads back as 0.
        if (info.pageType != 0)
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 190), info.pageType);

        return json;
    }

}
