/*
 * Converts an AdMatrixInfo.RewardWebTaskCloseInfo to and from a JSONObject. fromJson reads a
 * templateId string and a webConfirmCardType int. toJsonObject writes templateId back only when it
 * is non-empty and webConfirmCardType only when it is non-zero. Keys come from the two string
 * decoders.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.secondary.decode.SecondaryStringDecoder;

import stringcodec.core.text.decode.primary.PrimaryStringDecoder;

import org.json.JSONObject;

public final class RewardWebTaskCloseJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        fromJson((AdMatrixInfo.RewardWebTaskCloseInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toJsonObject((AdMatrixInfo.RewardWebTaskCloseInfo) object, json);
    }

    /**
     * With a null json nothing is changed. An absent webConfirmCardType reads as 0 through the
     * one-argument optInt.
     */
    private static void fromJson(AdMatrixInfo.RewardWebTaskCloseInfo object, JSONObject json) {
        if (json == null) {
            return;
        }
        object.templateId = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(object.templateId)) {
            object.templateId = "";
        }
        object.webConfirmCardType = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 91));
    }

    private static JSONObject toJsonObject(AdMatrixInfo.RewardWebTaskCloseInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Because "" and 0 are skipped, a model left at its defaults adds no keys, and the
        // JSONObject is returned as it came in, or empty if it was created here.
        if ((object.templateId != null) && (!object.templateId.equals(""))) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 80), object.templateId);
        }
        if (object.webConfirmCardType != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 182), object.webConfirmCardType);
        }
        return json;
    }
}
