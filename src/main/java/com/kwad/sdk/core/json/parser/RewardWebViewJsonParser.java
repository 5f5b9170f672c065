/*
 * Converts a RewardWebViewInfo to and from a JSONObject. parseJson and toJson cast the model and
 * delegate to static helpers. fromJson reads five strings, two ints and a long, and toJsonObject
 * writes each field back only when it holds a non-default value. Keys come from
 * PrimaryStringDecoder or SecondaryStringDecoder calls. A field that is absent, JSON null, zero or
 * empty therefore leaves no key on output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.secondary.decode.SecondaryStringDecoder;

import stringcodec.core.text.decode.primary.PrimaryStringDecoder;

import org.json.JSONObject;

public final class RewardWebViewJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        fromJson((RewardWebViewInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toJsonObject((RewardWebViewInfo) object, json);
    }

    /**
     * Returns on a null json without touching the model.
     */
    private static void fromJson(RewardWebViewInfo object, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each string field follows the same two steps. optString returns "" for a missing key and
        // "null" for a JSON null, and the following check turns "null" into "", so all five fields
        // end up non-null.
        object.event = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(object.event)) {
            object.event = "";
        }
        // status and timeType use the one-argument optInt, so a missing or non-numeric value reads
        // as 0.
        object.status = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 84));
        object.url = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(object.url)) {
            object.url = "";
        }
        object.source = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 63));
        if (JSONObject.NULL.toString().equals(object.source)) {
            object.source = "";
        }
        object.sceneId = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 164));
        if (JSONObject.NULL.toString().equals(object.sceneId)) {
            object.sceneId = "";
        }
        object.pageType = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 124));
        if (JSONObject.NULL.toString().equals(object.pageType)) {
            object.pageType = "";
        }
        // optLong returns 0L for a missing or non-numeric key, and toJsonObject treats 0L as
        // unset.
        object.durationMs = json.optLong(PrimaryStringDecoder.decode(new byte[]{}, 167));
        object.timeType = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 196));
    }

    /**
     * Reuses the caller's JSONObject when it is non-null and returns it. Each field below is
     * skipped when null, empty or zero, so for example status 0 and durationMs 0L add no keys.
     */
    private static JSONObject toJsonObject(RewardWebViewInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if ((object.event != null) && (!object.event.equals(""))) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 205), object.event);
        }
        if (object.status != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 185), object.status);
        }
        if ((object.url != null) && (!object.url.equals(""))) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 178), object.url);
        }
        if ((object.source != null) && (!object.source.equals(""))) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 242), object.source);
        }
        if ((object.sceneId != null) && (!object.sceneId.equals(""))) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 177), object.sceneId);
        }
        if ((object.pageType != null) && (!object.pageType.equals(""))) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 117), object.pageType);
        }
        // durationMs is compared only with 0L, so a negative duration is still written.
        if (object.durationMs != 0L) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 153), object.durationMs);
        }
        if (object.timeType != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 214), object.timeType);
        }
        return json;
    }
}
