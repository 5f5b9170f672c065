/*
 * Converts an AdInfo.AdStyleConfInfo to and from a JSONObject for the JsonParser2 interface.
 * parseJson casts the model and fills its fields from the object, and toJson casts it and writes
 * the fields back out. Each key name is produced at runtime by a string-decoder call rather than a
 * literal. Reading relies on the opt getters' defaults for missing keys. Writing leaves out most
 * fields that hold 0 or false, which are the same values those getters give for an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdStyleConfJsonAdapter implements JsonParser2 {
    /**
     * A null object returns at once and leaves every field as it was. Otherwise every field is
     * overwritten: a missing key gives 0 from optInt or optLong and false from optBoolean, unless
     * an explicit fallback is passed.
     */
    private static void readAdStyleConfInfo(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback is made by parsing a decoded string with new Integer(String). It is used
        // only when the key is missing or its value cannot be turned into a number. The parse runs
        // before the lookup on every call, and a non-numeric decoded string would throw
        // NumberFormatException.
        adStyleConfInfo.fullScreenSkipShowTime = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 176), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 246)).intValue());
        adStyleConfInfo.rewardSkipConfirmSwitch = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 110), new Integer(StringDecodeKt.decodeString(new byte[]{}, 174)).intValue());
        adStyleConfInfo.closeDelaySeconds = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 62));
        adStyleConfInfo.playableCloseSeconds = jSONObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 22));
        adStyleConfInfo.rewardVideoInteractSwitch = jSONObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 208));
        // A fresh nested model replaces any earlier one whether or not the key exists, so the
        // field is never left null here. optJSONObject hands parseJson null when the key is absent
        // or its value is not an object; nativeAdInfo below follows the same pattern.
        adStyleConfInfo.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        adStyleConfInfo.adShowVideoH5Info.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 61)));
        adStyleConfInfo.adPushSwitch = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 121));
        adStyleConfInfo.adPushShowAfterTime = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 187));
        adStyleConfInfo.adPushIntervalTime = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 225), new Integer(StringDecodeKt.decodeString(new byte[]{}, 108)).intValue());
        adStyleConfInfo.nativeAdInfo = new AdInfo.NativeAdInfo();
        adStyleConfInfo.nativeAdInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 51)));
        adStyleConfInfo.useNativeForOuterLiveAd = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 212));
        adStyleConfInfo.adPushDownloadJumpType = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 7));
        adStyleConfInfo.actionBarType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 128));
        adStyleConfInfo.endCardType = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 237));
        adStyleConfInfo.confirmCardType = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 71));
        adStyleConfInfo.innerAdType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 92));
    }

    /**
     * Writes into the caller's object when one is given, otherwise into a new one, and returns
     * that object. Existing keys with the same names are replaced. The three int fields that have
     * explicit read fallbacks, and the two nested models, are written unconditionally; the rest
     * are checked for 0 or false first.
     */
    private static JSONObject writeAdStyleConfInfo(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Written even when 0, unlike the zero-checked ints further down, in line with this
        // field's read having its own decoded fallback rather than 0.
        JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 125), adStyleConfInfo.fullScreenSkipShowTime);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 29), adStyleConfInfo.rewardSkipConfirmSwitch);
        // Here 0 counts as unset: for example, closeDelaySeconds 0 adds no entry, while 5 writes
        // 5. An absent key reads back through optLong as 0.
        if (adStyleConfInfo.closeDelaySeconds != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 120), adStyleConfInfo.closeDelaySeconds);
        }
        if (adStyleConfInfo.playableCloseSeconds != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 50), adStyleConfInfo.playableCloseSeconds);
        }
        // Booleans are written only when true. A false value leaves the key out, and optBoolean
        // returns false for a missing key.
        if (adStyleConfInfo.rewardVideoInteractSwitch) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 48), adStyleConfInfo.rewardVideoInteractSwitch);
        }
        JsonUtils.putModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 202), adStyleConfInfo.adShowVideoH5Info);
        if (adStyleConfInfo.adPushSwitch) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 55), adStyleConfInfo.adPushSwitch);
        }
        if (adStyleConfInfo.adPushShowAfterTime != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 167), adStyleConfInfo.adPushShowAfterTime);
        }
        // Always written, like the first two fields, because its read also supplies an explicit
        // fallback instead of 0.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 251), adStyleConfInfo.adPushIntervalTime);
        JsonUtils.putModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 202), adStyleConfInfo.nativeAdInfo);
        if (adStyleConfInfo.useNativeForOuterLiveAd) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 48), adStyleConfInfo.useNativeForOuterLiveAd);
        }
        if (adStyleConfInfo.adPushDownloadJumpType != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 155), adStyleConfInfo.adPushDownloadJumpType);
        }
        if (adStyleConfInfo.actionBarType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 168), adStyleConfInfo.actionBarType);
        }
        if (adStyleConfInfo.endCardType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 223), adStyleConfInfo.endCardType);
        }
        if (adStyleConfInfo.confirmCardType != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 191), adStyleConfInfo.confirmCardType);
        }
        if (adStyleConfInfo.innerAdType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 102), adStyleConfInfo.innerAdType);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not an AdInfo.AdStyleConfInfo, so
        // this adapter only works for that type.
        readAdStyleConfInfo((AdInfo.AdStyleConfInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        // Same cast rule as parseJson. The returned object is whichever one writeAdStyleConfInfo
        // filled: the caller's, or a new one if null was passed.
        return writeAdStyleConfInfo((AdInfo.AdStyleConfInfo) model, jSONObject);
    }
}
