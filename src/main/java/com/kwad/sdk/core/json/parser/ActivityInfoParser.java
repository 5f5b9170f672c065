/*
 * Maps an ActivityInfo model to and from a JSONObject for the JsonParser2 interface. parseFrom and
 * toJson cast the generic model and hand it to static read and write helpers. Each field's key is
 * produced at run time by a string decoder rather than written in the source. Reading fills two
 * int fields, and writing emits each one only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ActivityInfoParser
implements JsonParser2 {
    @Override
    public final void parseFrom(JsonModel model, JSONObject json) {
        ActivityInfoParser.readFrom((ActivityInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return ActivityInfoParser.writeTo((ActivityInfo) model, json);
    }

    private static void readFrom(ActivityInfo activityInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        activityInfo.actTypeId = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 91));
        activityInfo.sceneTypeId = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 212));
    }

    private static JSONObject writeTo(ActivityInfo activityInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is treated as unset and is not written; on reading, optInt likewise yields 0 when a
        // key is missing or not numeric.
        if (activityInfo.actTypeId != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 65), activityInfo.actTypeId);
        }
        if (activityInfo.sceneTypeId != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 104), activityInfo.sceneTypeId);
        }
        return json;
    }
}
