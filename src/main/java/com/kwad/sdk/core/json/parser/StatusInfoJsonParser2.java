/*
 * Maps a StatusInfo between a JSONObject and its parts: two integer codes, two nested models and a
 * list of AdRequestConfig. Nested models and list elements are parsed by their own parseJson
 * methods and written back through JsonHelper, so this parser handles only keys and structure.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.AdRequestConfig;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusInfoJsonParser2
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel statusInfo, JSONObject json) {
        fillFromJson((StatusInfo) statusInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel statusInfo, JSONObject json) {
        return writeToJson((StatusInfo) statusInfo, json);
    }

    private static void fillFromJson(StatusInfo statusInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        statusInfo.code = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 207));
        statusInfo.type = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 46));
        // Both nested models are created fresh on every parse, even when the matching sub-object
        // is absent; in that case parseJson receives null from optJSONObject.
        statusInfo.splashAdInfo = new StatusInfo.SplashAdInfo();
        statusInfo.splashAdInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 227)));
        statusInfo.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
        statusInfo.nativeAdRequestInfo.parseJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 45)));
        // The list is reset first, so a missing array leaves an empty list and never the previous
        // entries. Each array element, object or not, adds one AdRequestConfig.
        statusInfo.adRequestConfigs = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 128));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                AdRequestConfig adRequestConfig = new AdRequestConfig();
                adRequestConfig.parseJson(jsonArray.optJSONObject(i));
                statusInfo.adRequestConfigs.add(adRequestConfig);
            }
        }
    }

    private static JSONObject writeToJson(StatusInfo statusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int code = statusInfo.code;
        // Zero codes are left out, matching the 0 that optInt gives when parsing an absent key.
        if (code != 0) {
            JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 34), code);
        }
        int type = statusInfo.type;
        if (type != 0) {
            JsonHelper.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 134), type);
        }
        // Nested models and the list are handed to JsonHelper without a zero or empty check,
        // unlike the integer fields above.
        JsonHelper.putJsonModel(json, StringDecodeKt.decodeString(new byte[]{}, 126), statusInfo.splashAdInfo);
        JsonHelper.putJsonModel(json, StringDecodeKt.decodeString(new byte[]{}, 172), statusInfo.nativeAdRequestInfo);
        JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 97), statusInfo.adRequestConfigs);
        return json;
    }
}
