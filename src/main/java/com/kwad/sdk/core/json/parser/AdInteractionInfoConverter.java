/*
 * Converts an ad interaction settings object to and from a JSONObject through the JsonParser2
 * interface. The two public methods cast the generic JsonModel to AdMatrixInfo.AdInteractionInfo
 * and hand off to private static helpers of the same name. Parsing reads scalar fields with opt*
 * defaults and then builds fresh shake, rotate, slide and action bar objects, each of which parses
 * its own sub-object. Serializing writes the same fields back, leaving out some that hold zero or
 * false. Each JSON key comes from a decodeString call instead of a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdInteractionInfoConverter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other model type, so this converter must only
        // be paired with AdInteractionInfo models.
        parseJson((AdMatrixInfo.AdInteractionInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.AdInteractionInfo) jsonModel, jSONObject);
    }

    private static void parseJson(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jSONObject) {
        // A null object leaves every field as it was; nothing is reset to a default.
        if (jSONObject == null) {
            return;
        }
        adInteractionInfo.interactiveStyle = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 55));
        // When the key is absent or not numeric, the default is an Integer parsed from decoded
        // text. If that text is not a valid integer, NumberFormatException ends the parse after
        // the earlier fields are already set.
        adInteractionInfo.interactivityDefaultStyle = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 94), new Integer(StringDecodeKt.decodeString(new byte[]{}, 44)).intValue());
        adInteractionInfo.isMediaDisable = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 74));
        adInteractionInfo.switchDefaultTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 243), new Long(NativeStringDecoder.decodeString(new byte[]{}, 118)).longValue());
        // Each nested field is always replaced with a new instance, so no nested state survives
        // from an earlier parse. optJSONObject yields null for an absent or non-object value, and
        // that null is passed on unchanged.
        AdMatrixInfo.ShakeInfo shakeInfo = new AdMatrixInfo.ShakeInfo();
        adInteractionInfo.shakeInfo = shakeInfo;
        shakeInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 6)));
        AdMatrixInfo.RotateInfo rotateInfo = new AdMatrixInfo.RotateInfo();
        adInteractionInfo.rotateInfo = rotateInfo;
        rotateInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 166)));
        AdMatrixInfo.SplashSlideInfo splashSlideInfo = new AdMatrixInfo.SplashSlideInfo();
        adInteractionInfo.slideInfo = splashSlideInfo;
        splashSlideInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 171)));
        AdMatrixInfo.SplashActionBarInfo splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
        adInteractionInfo.splashActionBarInfo = splashActionBarInfo;
        splashActionBarInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 113)));
        // Same pattern as switchDefaultTime: a long default parsed from decoded text, with
        // NumberFormatException if that text is not a valid long.
        adInteractionInfo.tkDefaultTimeout = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 142), new Long(StringDecodeKt.decodeString(new byte[]{}, 101)).longValue());
    }

    private static JSONObject toJson(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target gets a new object, so callers must use the return value rather than
            // the argument.
            jSONObject = new JSONObject();
        }
        // Zero is left out because re-parsing with optInt falls back to 0 anyway, giving the same
        // value back.
        if (adInteractionInfo.interactiveStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 11), adInteractionInfo.interactiveStyle);
        }
        // This field is always written because its parse default is not the plain zero. Leaving it
        // out would make a re-read pick up that default instead of the stored value.
        JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 112), adInteractionInfo.interactivityDefaultStyle);
        if (adInteractionInfo.isMediaDisable) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 70), adInteractionInfo.isMediaDisable);
        }
        JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 244), adInteractionInfo.switchDefaultTime);
        // Nested objects are handed to putObject unconditionally; any handling of a null field is
        // up to JsonUtils.
        JsonUtils.putObject(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 104), adInteractionInfo.shakeInfo);
        JsonUtils.putObject(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 143), adInteractionInfo.rotateInfo);
        JsonUtils.putObject(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 176), adInteractionInfo.slideInfo);
        JsonUtils.putObject(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 17), adInteractionInfo.splashActionBarInfo);
        JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 239), adInteractionInfo.tkDefaultTimeout);
        return jSONObject;
    }
}
