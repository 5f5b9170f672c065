/*
 * Serialises FeedWebViewInfo, made of three strings, a long duration and an int type, to and from
 * JSON for the JsonParser2 interface. parseJson and toJson cast the model and hand it to
 * readFields or writeFields, which get each key through a decoder call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class FeedWebViewInfoJsonParser implements JsonParser2 {
    /**
     * Does nothing for a null json. Each string is read with optString. An explicit JSON null,
     * which optString returns as the text "null", is turned into "", so callers see "" for both
     * absent and null values.
     */
    private static void readFields(FeedWebViewInfo feedWebViewInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        feedWebViewInfo.event = json.optString(StringDecodeKt.decode(new byte[]{}, 187));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.event)) {
            feedWebViewInfo.event = "";
        }
        feedWebViewInfo.url = json.optString(NativeStringDecoder.decode(new byte[]{}, 73));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.url)) {
            feedWebViewInfo.url = "";
        }
        feedWebViewInfo.sceneId = json.optString(StringDecodeKt.decode(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.sceneId)) {
            feedWebViewInfo.sceneId = "";
        }
        // durationMs is read with optLong, so values beyond the int range are kept; an absent key
        // gives 0.
        feedWebViewInfo.durationMs = json.optLong(NativeStringDecoder.decode(new byte[]{}, 66));
        feedWebViewInfo.timeType = json.optInt(StringDecodeKt.decode(new byte[]{}, 50));
    }

    /**
     * Skips null or empty strings and zero numbers, so a field that parsed as "" or 0 adds nothing
     * to the output. A null json is replaced by a new object, which is returned.
     */
    private static JSONObject writeFields(FeedWebViewInfo feedWebViewInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String event = feedWebViewInfo.event;
        if (event != null && !event.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 172), feedWebViewInfo.event);
        }
        String url = feedWebViewInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 34), feedWebViewInfo.url);
        }
        String sceneId = feedWebViewInfo.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 6), feedWebViewInfo.sceneId);
        }
        if (feedWebViewInfo.durationMs != 0) {
            JsonUtils.putValue(json, StringDecodeKt.decode(new byte[]{}, 57), feedWebViewInfo.durationMs);
        }
        if (feedWebViewInfo.timeType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 98), feedWebViewInfo.timeType);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((FeedWebViewInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((FeedWebViewInfo) model, json);
    }
}
