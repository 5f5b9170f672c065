/*
 * Carries an ad material's width and height between JSON and the MaterialSize model. Both values
 * are read with optInt, so a missing or non-numeric key gives 0. toJson leaves out any dimension
 * equal to 0, which matches that read default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class MaterialSizeParser implements JsonParser2 {
    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((AdInfo.MaterialSize) obj, json);
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        readFields((AdInfo.MaterialSize) obj, json);
    }

    private static void readFields(AdInfo.MaterialSize instance, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt also coerces numeric strings and truncates fractions, so a width of 720.9 is
        // stored as 720.
        instance.width = json.optInt(StringDecodeKt.decode(new byte[]{}, 60));
        instance.height = json.optInt(StringDecodeKt.decode(new byte[]{}, 45));
    }

    private static JSONObject writeFields(AdInfo.MaterialSize instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (instance.width != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 180), instance.width);
        }
        if (instance.height != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 183), instance.height);
        }
        return json;
    }
}
