/*
 * Transfers a native ad's extra display options between JSON and NativeAdExtraDataImpl. These are
 * two boolean switches for shake and rotate and two integer values for live status and style.
 * Missing keys read as false or 0. toJson writes a switch only when it is true and a number only
 * when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class NativeAdExtraDataParser implements JsonParser2 {
    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((NativeAdExtraDataImpl) obj, json);
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        readFields((NativeAdExtraDataImpl) obj, json);
    }

    private static void readFields(NativeAdExtraDataImpl instance, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean returns false for a missing key, or for anything other than a boolean or the
        // strings "true" and "false", so both switches default to off.
        instance.enableShake = json.optBoolean(StringDecodeKt.decode(new byte[]{}, 102));
        instance.enableRotate = json.optBoolean(StringDecodeKt.decode(new byte[]{}, 249));
        instance.showLiveStatus = json.optInt(StringDecodeKt.decode(new byte[]{}, 226));
        instance.showLiveStyle = json.optInt(StringDecodeKt.decode(new byte[]{}, 187));
    }

    private static JSONObject writeFields(NativeAdExtraDataImpl instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (instance.enableShake) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 83), instance.enableShake);
        }
        if (instance.enableRotate) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 236), instance.enableRotate);
        }
        // A status of 0 is left out because an absent key already reads back as 0, which keeps
        // reading and writing in step.
        if (instance.showLiveStatus != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 230), instance.showLiveStatus);
        }
        if (instance.showLiveStyle != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 162), instance.showLiveStyle);
        }
        return json;
    }
}
