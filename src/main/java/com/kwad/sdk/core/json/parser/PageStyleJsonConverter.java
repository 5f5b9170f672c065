/*
 * Converts a PageStyle to and from JSON through two int fields, adStyle and pageType; parseJson
 * and toJson cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.page.style.PageStyle;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public final class PageStyleJsonConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((PageStyle) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((PageStyle) jsonModel, jsonObject);
    }

    private static void readFields(PageStyle pageStyle, JSONObject jsonObject) {
        // A null object leaves both fields as they were.
        if (jsonObject == null) {
            return;
        }
        // Absent keys read as 0 through optInt, the same value writeFields treats as unset.
        pageStyle.adStyle = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 89));
        pageStyle.pageType = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 220));
    }

    private static JSONObject writeFields(PageStyle pageStyle, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero fields are not written, so a PageStyle with adStyle 3 and pageType 0 produces only
        // the adStyle entry.
        if (pageStyle.adStyle != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 82), pageStyle.adStyle);
        }
        if (pageStyle.pageType != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 37), pageStyle.pageType);
        }
        return jsonObject;
    }
}
