/*
 * Converts an AdMatrixInfo.RotateDegreeInfo to and from a JSONObject. It reads rotateDegree and
 * direction as ints and writes each one back only when it is non-zero. RotateInfoJsonParser
 * creates three RotateDegreeInfo objects and calls parseJson on each.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.secondary.decode.SecondaryStringDecoder;

import stringcodec.core.text.decode.primary.PrimaryStringDecoder;

import org.json.JSONObject;

public final class RotateDegreeJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        fromJson((AdMatrixInfo.RotateDegreeInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toJsonObject((AdMatrixInfo.RotateDegreeInfo) object, json);
    }

    /**
     * A null json leaves both fields as they were. A missing key reads as 0 through the
     * one-argument optInt.
     */
    private static void fromJson(AdMatrixInfo.RotateDegreeInfo object, JSONObject json) {
        if (json == null) {
            return;
        }
        object.rotateDegree = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 175));
        object.direction = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 239));
    }

    private static JSONObject toJsonObject(AdMatrixInfo.RotateDegreeInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is treated as unset, so a rotation of 0 and an absent rotation serialize the same
        // way, as no key.
        if (object.rotateDegree != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 15), object.rotateDegree);
        }
        if (object.direction != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 3), object.direction);
        }
        return json;
    }
}
