/*
 * Converts an AdMatrixInfo.RewardVideoTaskInfo to and from a JSONObject through the JsonParser2
 * methods, which cast the model and delegate to the static fromJson and toJsonObject helpers.
 * Reading fills templateId and four ints, and each int has a fallback parsed from a decoded
 * string. Writing puts back the same five fields under keys from the two string decoders.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.secondary.decode.SecondaryStringDecoder;

import stringcodec.core.text.decode.primary.PrimaryStringDecoder;

import org.json.JSONObject;

public final class RewardVideoTaskJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        fromJson((AdMatrixInfo.RewardVideoTaskInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toJsonObject((AdMatrixInfo.RewardVideoTaskInfo) object, json);
    }

    /**
     * Returns early on a null json and leaves the model unchanged.
     */
    private static void fromJson(AdMatrixInfo.RewardVideoTaskInfo object, JSONObject json) {
        if (json == null) {
            return;
        }
        object.templateId = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 92));
        // Maps the text "null", which optString returns for a JSON null value, to an empty string.
        if (JSONObject.NULL.toString().equals(object.templateId)) {
            object.templateId = "";
        }
        // Each int falls back to a value that new Integer parses from a decoded string when its
        // key is missing or not numeric. A non-numeric decoded fallback would throw
        // NumberFormatException before the later fields are set.
        object.showTime = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 134),
            new Integer(PrimaryStringDecoder.decode(new byte[]{}, 107)));
        object.duration = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 5),
            new Integer(SecondaryStringDecoder.decode(new byte[]{}, 221)));
        object.taskType = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 104),
            new Integer(SecondaryStringDecoder.decode(new byte[]{}, 93)));
        object.thresholdTime = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 116),
            new Integer(SecondaryStringDecoder.decode(new byte[]{}, 94)));
    }

    private static JSONObject toJsonObject(AdMatrixInfo.RewardVideoTaskInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // templateId is written only when it is non-empty, while the four ints that follow are
        // written unconditionally, zero included.
        if ((object.templateId != null) && (!object.templateId.equals(""))) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 141), object.templateId);
        }
        JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 232), object.showTime);
        JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 235), object.duration);
        JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 126), object.taskType);
        JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 55), object.thresholdTime);
        return json;
    }
}
