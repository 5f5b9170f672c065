/*
 * Converts an AdMatrixInfo.RewardVideoInteractInfo to and from a JSONObject. The two JsonParser2
 * entry points cast the generic JsonModel and pass it to a static helper. fromJson copies keyed
 * fields into the model, and toJsonObject writes them back into a supplied or new JSONObject.
 * Every key name comes from a call to PrimaryStringDecoder or SecondaryStringDecoder rather than
 * from a literal. The nested styleInfo is read and written by its own model rather than here.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.secondary.decode.SecondaryStringDecoder;

import stringcodec.core.text.decode.primary.PrimaryStringDecoder;

import org.json.JSONObject;

public final class RewardVideoInteractJsonParser
        implements JsonParser2 {
    /**
     * Any model other than a RewardVideoInteractInfo makes this cast throw ClassCastException, and
     * the same holds for toJson.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        fromJson((AdMatrixInfo.RewardVideoInteractInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toJsonObject((AdMatrixInfo.RewardVideoInteractInfo) object, json);
    }

    /**
     * A null json leaves every field of the model as it was, so callers keep earlier or default
     * values and see no error.
     */
    private static void fromJson(AdMatrixInfo.RewardVideoInteractInfo object, JSONObject json) {
        if (json == null) {
            return;
        }
        object.templateId = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 121));
        // optString yields the text "null" when the key maps to JSONObject.NULL, so this check
        // turns that, and a literal "null" string, into an empty string. A missing key already
        // gives "".
        if (JSONObject.NULL.toString().equals(object.templateId)) {
            object.templateId = "";
        }
        // Unlike the one-argument optInt calls, these five pass a fallback that new Integer parses
        // from a decoded string. A missing or non-numeric key therefore yields that fallback
        // rather than 0. If the decoded text is not an integer, new Integer throws
        // NumberFormatException and the later fields stay unset.
        object.showTime = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 111),
            new Integer(PrimaryStringDecoder.decode(new byte[]{}, 124)));
        object.duration = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 59),
            new Integer(PrimaryStringDecoder.decode(new byte[]{}, 130)));
        object.rewardTime = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 119),
            new Integer(PrimaryStringDecoder.decode(new byte[]{}, 70)));
        object.intervalShow = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 133),
            new Integer(SecondaryStringDecoder.decode(new byte[]{}, 211)));
        object.dayMaxLimit = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 1),
            new Integer(PrimaryStringDecoder.decode(new byte[]{}, 240)));
        // style uses the one-argument optInt, so an absent key gives 0, which toJsonObject then
        // treats as unset.
        object.style = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 114));
        object.successfulMsg = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 98));
        if (JSONObject.NULL.toString().equals(object.successfulMsg)) {
            object.successfulMsg = "";
        }
        object.errorMsg = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 201));
        if (JSONObject.NULL.toString().equals(object.errorMsg)) {
            object.errorMsg = "";
        }
        // A fresh StyleInfo is created even when the key is absent. In that case optJSONObject
        // returns null, and that null is what the nested parseJson receives.
        object.styleInfo = new AdMatrixInfo.StyleInfo();
        object.styleInfo.parseJson(json.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 81)));
    }

    /**
     * When the caller supplies a JSONObject, keys are written into it, its existing keys remain,
     * and the same instance is returned. Only a null json gets a new object.
     */
    private static JSONObject toJsonObject(AdMatrixInfo.RewardVideoInteractInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Strings are omitted when null or empty. A templateId read as JSON null becomes "" in
        // fromJson and then drops out here instead of being written.
        if ((object.templateId != null) && (!object.templateId.equals(""))) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 34), object.templateId);
        }
        // These five ints are written even when 0, whereas style below is written only when it is
        // non-zero.
        JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 164), object.showTime);
        JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 222), object.duration);
        JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 59), object.rewardTime);
        JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 225), object.intervalShow);
        JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 205), object.dayMaxLimit);
        if (object.style != 0) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 38), object.style);
        }
        if ((object.successfulMsg != null) && (!object.successfulMsg.equals(""))) {
            JsonUtils.putValue(json, PrimaryStringDecoder.decode(new byte[]{}, 94), object.successfulMsg);
        }
        if ((object.errorMsg != null) && (!object.errorMsg.equals(""))) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 32), object.errorMsg);
        }
        // styleInfo goes to JsonUtils.putJsonModel without a null check here. fromJson always
        // assigns it, so a model filled by fromJson has one.
        JsonUtils.putJsonModel(json, SecondaryStringDecoder.decode(new byte[]{}, 255), object.styleInfo);
        return json;
    }
}
