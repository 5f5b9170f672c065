/*
 * Converts an AdInfo.AdConversionInfo model to and from a JSONObject for the JsonParser2
 * interface. parseJson and toJson only cast the generic JsonModel and hand off to two static
 * helpers, so any other model type throws ClassCastException. Parsing fills each field from an
 * optional key, turns missing or JSON-null text into empty strings, and builds the deeplink list
 * and nested models fresh. Serializing writes into the given or a new object and leaves out most
 * fields that hold their zero, false or empty value, which a later parse restores to the same
 * defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConversionInfoJson implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast fails with ClassCastException for any model other than AdInfo.AdConversionInfo;
        // the model is filled in place and nothing is returned.
        parseAdConversionInfo((AdInfo.AdConversionInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Returns the JSONObject that was passed in, with keys added, or a new one when it is
        // null.
        return toJsonAdConversionInfo((AdInfo.AdConversionInfo) jsonModel, jSONObject);
    }

    private static void parseAdConversionInfo(AdInfo.AdConversionInfo adConversionInfo, JSONObject jSONObject) {
        // A null object leaves every field of the model as it was, including the deeplink list and
        // nested models, which are only replaced inside this branch.
        if (jSONObject != null) {
            adConversionInfo.h5Url = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 170));
            // optString gives an empty string for a missing key but the text "null" for a key
            // whose value is JSON null, so {key: null} would otherwise leave h5Url as "null"; this
            // compare maps it to "". A string value that is literally "null" also becomes "". Each
            // string field below repeats this step.
            if (JSONObject.NULL.toString().equals(adConversionInfo.h5Url)) {
                adConversionInfo.h5Url = "";
            }
            adConversionInfo.h5Type = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 99));
            adConversionInfo.deeplinkUrl = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 176));
            if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkUrl)) {
                adConversionInfo.deeplinkUrl = "";
            }
            // The list is replaced on every parse, so entries from an earlier parse are dropped
            // rather than appended to; when the key is absent or not an array, the list stays
            // empty instead of null.
            adConversionInfo.deeplinkConf = new ArrayList();
            JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 251));
            if (optJSONArray2 != null) {
                for (int i = 0; i < optJSONArray2.length(); i++) {
                    AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                    // optJSONObject returns null for an element that is not an object, and that
                    // null is passed to the item's own parseJson; the item is added either way, so
                    // the list length equals the array length.
                    deeplinkItemInfo.parseJson(optJSONArray2.optJSONObject(i));
                    adConversionInfo.deeplinkConf.add(deeplinkItemInfo);
                }
            }
            adConversionInfo.deeplinkExtra = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 112));
            if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkExtra)) {
                adConversionInfo.deeplinkExtra = "";
            }
            adConversionInfo.adExt = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 206));
            if (JSONObject.NULL.toString().equals(adConversionInfo.adExt)) {
                adConversionInfo.adExt = "";
            }
            adConversionInfo.appSecondConfirmationSwitch = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 13));
            adConversionInfo.h5SecondConfirmationSwitch = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 213));
            adConversionInfo.appDownloadUrl = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 208));
            if (JSONObject.NULL.toString().equals(adConversionInfo.appDownloadUrl)) {
                adConversionInfo.appDownloadUrl = "";
            }
            adConversionInfo.marketUrl = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 158));
            if (JSONObject.NULL.toString().equals(adConversionInfo.marketUrl)) {
                adConversionInfo.marketUrl = "";
            }
            adConversionInfo.supportThirdDownload = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 110));
            // The fallback is built with new Integer from a decoded string on every call, even
            // when the key is present; a fallback that is not a valid decimal integer throws
            // NumberFormatException and stops the rest of the parse.
            adConversionInfo.retryH5TimeStep = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 228), new Integer(StringDecodeKt.decodeString(new byte[]{}, 21)).intValue());
            adConversionInfo.playableUrl = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 110));
            if (JSONObject.NULL.toString().equals(adConversionInfo.playableUrl)) {
                adConversionInfo.playableUrl = "";
            }
            // This model and smallAppJumpInfo below are created even when their key is missing;
            // optJSONObject then passes null to parseJson, so what the model holds in that case is
            // decided by its own parseJson.
            adConversionInfo.playableStyleInfo = new AdInfo.PlayableStyleInfo();
            adConversionInfo.playableStyleInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 4)));
            adConversionInfo.liveServiceToken = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 33));
            if (JSONObject.NULL.toString().equals(adConversionInfo.liveServiceToken)) {
                adConversionInfo.liveServiceToken = "";
            }
            // optLong gives 0 for a missing or non-numeric key, which matches
            // toJsonAdConversionInfo leaving out a zero visitor id.
            adConversionInfo.liveVisitorId = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 87));
            adConversionInfo.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
            adConversionInfo.smallAppJumpInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 228)));
            adConversionInfo.webUriSourceType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 206));
            adConversionInfo.callbackUrl = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 5));
            if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrl)) {
                adConversionInfo.callbackUrl = "";
            }
            adConversionInfo.callbackUrlInfo = jSONObject.optString(StringDecodeKt.decodeString(new byte[]{}, 232));
            if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrlInfo)) {
                adConversionInfo.callbackUrlInfo = "";
            }
            adConversionInfo.blockCallbackIfSpam = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 238));
            adConversionInfo.needDeeplinkReplaceAdapta = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 100));
            adConversionInfo.interceptH5JumpAppMkt = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 61));
            // These two timeouts, the one after them and keepPlayingBackOffTime take their
            // fallbacks from decoded strings in the same way as retryH5TimeStep, so a missing key
            // does not read back as 0.
            adConversionInfo.interceptH5JumpTimeOut = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 207), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 132)).intValue());
            adConversionInfo.h5DeeplinkLimitedTimeMs = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 55), new Integer(StringDecodeKt.decodeString(new byte[]{}, 149)).intValue());
            adConversionInfo.playableDeeplinkLimitedTimeMs = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 126), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 103)).intValue());
            adConversionInfo.isSupportKeepPlaying = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 207));
            adConversionInfo.keepPlayingBackOffTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 236), new Long(StringDecodeKt.decodeString(new byte[]{}, 100)).longValue());
        }
    }

    private static JSONObject toJsonAdConversionInfo(AdInfo.AdConversionInfo adConversionInfo, JSONObject jSONObject) {
        // A null target gets a fresh object; otherwise keys are added to the caller's object, and
        // any existing key with the same name is overwritten.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Strings are written only when non-null and non-empty; an omitted key parses back as "",
        // so a null field and an empty field both come back as "".
        if (!(adConversionInfo.h5Url == null || adConversionInfo.h5Url.equals(""))) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 188), adConversionInfo.h5Url);
        }
        // Numbers whose parse default is 0 are skipped when zero, because optInt returns 0 for the
        // missing key anyway; for example h5Type 0 writes nothing and parses back as 0.
        if (adConversionInfo.h5Type != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 55), adConversionInfo.h5Type);
        }
        if (!(adConversionInfo.deeplinkUrl == null || adConversionInfo.deeplinkUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 224), adConversionInfo.deeplinkUrl);
        }
        // The deeplink list is written every time, even when empty; how a null list is stored is
        // decided by JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 212), adConversionInfo.deeplinkConf);
        if (!(adConversionInfo.deeplinkExtra == null || adConversionInfo.deeplinkExtra.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 109), adConversionInfo.deeplinkExtra);
        }
        if (!(adConversionInfo.adExt == null || adConversionInfo.adExt.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 210), adConversionInfo.adExt);
        }
        // Booleans are written only when true; a missing key parses back as false through
        // optBoolean.
        if (adConversionInfo.appSecondConfirmationSwitch) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 136), adConversionInfo.appSecondConfirmationSwitch);
        }
        if (adConversionInfo.h5SecondConfirmationSwitch) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 149), adConversionInfo.h5SecondConfirmationSwitch);
        }
        if (!(adConversionInfo.appDownloadUrl == null || adConversionInfo.appDownloadUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 141), adConversionInfo.appDownloadUrl);
        }
        if (!(adConversionInfo.marketUrl == null || adConversionInfo.marketUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 142), adConversionInfo.marketUrl);
        }
        if (adConversionInfo.supportThirdDownload != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 41), adConversionInfo.supportThirdDownload);
        }
        // retryH5TimeStep has a fallback in parseAdConversionInfo, so it is always written;
        // skipping a 0 here would make the next parse return the fallback instead of 0.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 170), adConversionInfo.retryH5TimeStep);
        if (!(adConversionInfo.playableUrl == null || adConversionInfo.playableUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 214), adConversionInfo.playableUrl);
        }
        // Nested models are written without a check; what JsonUtils.putModel does with a null
        // model is decided there.
        JsonUtils.putModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 80), adConversionInfo.playableStyleInfo);
        if (!(adConversionInfo.liveServiceToken == null || adConversionInfo.liveServiceToken.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 163), adConversionInfo.liveServiceToken);
        }
        if (adConversionInfo.liveVisitorId != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 192), adConversionInfo.liveVisitorId);
        }
        JsonUtils.putModel(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 2), adConversionInfo.smallAppJumpInfo);
        if (adConversionInfo.webUriSourceType != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 230), adConversionInfo.webUriSourceType);
        }
        if (!(adConversionInfo.callbackUrl == null || adConversionInfo.callbackUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 142), adConversionInfo.callbackUrl);
        }
        if (!(adConversionInfo.callbackUrlInfo == null || adConversionInfo.callbackUrlInfo.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 206), adConversionInfo.callbackUrlInfo);
        }
        if (adConversionInfo.blockCallbackIfSpam) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 31), adConversionInfo.blockCallbackIfSpam);
        }
        if (adConversionInfo.needDeeplinkReplaceAdapta) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 171), adConversionInfo.needDeeplinkReplaceAdapta);
        }
        if (adConversionInfo.interceptH5JumpAppMkt) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 127), adConversionInfo.interceptH5JumpAppMkt);
        }
        // These three values are written without a zero check for the same reason as
        // retryH5TimeStep: each key has a fallback in parseAdConversionInfo that would replace a
        // stored 0.
        JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 32), adConversionInfo.interceptH5JumpTimeOut);
        JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 138), adConversionInfo.h5DeeplinkLimitedTimeMs);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 125), adConversionInfo.playableDeeplinkLimitedTimeMs);
        if (adConversionInfo.isSupportKeepPlaying) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 150), adConversionInfo.isSupportKeepPlaying);
        }
        // keepPlayingBackOffTime is also always written, since its parse fallback comes from a
        // decoded string rather than 0.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 233), adConversionInfo.keepPlayingBackOffTime);
        return jSONObject;
    }
}
