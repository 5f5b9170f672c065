/*
 * Maps a HybridLoadMsg to and from JSON: six string fields and three int fields, each under a key
 * produced by one of the two decodeString helpers. The reader fills every field and uses "" and 0
 * as defaults. The writer emits only fields that differ from those defaults, so an unset field is
 * absent from the output. The public overrides cast the JsonModel and forward to the private
 * static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class HybridLoadMsgSerializer implements JsonParser2 {
    private static void fromJson(HybridLoadMsg hybridLoadMsg, JSONObject json) {
        // A null json leaves every field as it was.
        if (json == null) {
            return;
        }
        hybridLoadMsg.sceneId = json.optString(StringDecodeKt.decodeString(new byte[]{}, 56));
        // optString gives "" for a missing key and the text "null" for a JSON null; both end up as
        // "".
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.sceneId)) {
            hybridLoadMsg.sceneId = "";
        }
        hybridLoadMsg.h5Version = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 193));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.h5Version)) {
            hybridLoadMsg.h5Version = "";
        }
        // optInt returns 0 for a missing key or a value it cannot convert, so loadType, state and
        // failState default to 0. A numeric string such as "3" is converted to 3.
        hybridLoadMsg.loadType = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 121));
        hybridLoadMsg.state = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 8));
        hybridLoadMsg.interval = json.optString(StringDecodeKt.decodeString(new byte[]{}, 59));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.interval)) {
            hybridLoadMsg.interval = "";
        }
        hybridLoadMsg.failState = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 22));
        hybridLoadMsg.failReason = json.optString(StringDecodeKt.decodeString(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.failReason)) {
            hybridLoadMsg.failReason = "";
        }
        hybridLoadMsg.url = json.optString(StringDecodeKt.decodeString(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.url)) {
            hybridLoadMsg.url = "";
        }
        hybridLoadMsg.packageUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 67));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.packageUrl)) {
            hybridLoadMsg.packageUrl = "";
        }
    }

    /**
     * Strings are written only when they are non-null and non-empty, and ints only when they are
     * non-zero. A message with state 0 and url "" therefore produces neither key, and parsing that
     * output restores 0 and "" for both.
     */
    private static JSONObject toJson(HybridLoadMsg hybridLoadMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (hybridLoadMsg.sceneId != null && !hybridLoadMsg.sceneId.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 80), hybridLoadMsg.sceneId);
        }
        if (hybridLoadMsg.h5Version != null && !hybridLoadMsg.h5Version.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 116), hybridLoadMsg.h5Version);
        }
        // Zero is treated as unset, so a real value of 0 is never written and reads back as 0 only
        // through optInt's default.
        if (hybridLoadMsg.loadType != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 5), hybridLoadMsg.loadType);
        }
        if (hybridLoadMsg.state != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 73), hybridLoadMsg.state);
        }
        if (hybridLoadMsg.interval != null && !hybridLoadMsg.interval.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 222), hybridLoadMsg.interval);
        }
        if (hybridLoadMsg.failState != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 236), hybridLoadMsg.failState);
        }
        if (hybridLoadMsg.failReason != null && !hybridLoadMsg.failReason.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 104), hybridLoadMsg.failReason);
        }
        if (hybridLoadMsg.url != null && !hybridLoadMsg.url.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 14), hybridLoadMsg.url);
        }
        if (hybridLoadMsg.packageUrl != null && !hybridLoadMsg.packageUrl.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[]{}, 21), hybridLoadMsg.packageUrl);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel object, JSONObject json) {
        // Any other JsonModel subtype fails this cast with ClassCastException.
        fromJson((HybridLoadMsg) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toJson((HybridLoadMsg) object, json);
    }
}
