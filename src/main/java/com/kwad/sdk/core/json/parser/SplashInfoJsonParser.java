/*
 * Reads and writes an AdInfo.AdSplashInfo model as a JSONObject through the JsonParser2 interface.
 * parseJson and toJson cast the generic model and pass it to two static helpers. One helper fills
 * each field with the org.json opt* getters, and the other writes the fields back through
 * JsonUtils. Every key is produced at call time by NativeStringDecoder or StringDecodeKt, and the
 * nested cut-rule block is parsed by AdInfo.CutRuleInfo itself.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class SplashInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if this parser is handed any model other than
        // AdInfo.AdSplashInfo, and toJson below has the same requirement.
        parseAdSplashInfo((AdInfo.AdSplashInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonAdSplashInfo((AdInfo.AdSplashInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the model untouched. Otherwise every field is overwritten, so a missing
     * key resets its field to the getter's fallback instead of keeping the old value.
     */
    private static void parseAdSplashInfo(AdInfo.AdSplashInfo adSplashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback is built by parsing a decoded string as an int on every call, so that
        // string must hold a decimal integer or Integer's constructor throws NumberFormatException
        // before optInt runs. The other fields that are given a fallback work the same way.
        adSplashInfo.logoPosition = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 181), new Integer(StringDecodeKt.decode(new byte[]{}, 82)).intValue());
        adSplashInfo.mute = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 38), new Integer(NativeStringDecoder.decode(new byte[]{}, 219)).intValue());
        adSplashInfo.skipType = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 171));
        adSplashInfo.skipTips = jSONObject.optString(NativeStringDecoder.decode(new byte[]{}, 128));
        // optString yields the text null for a JSON null value, so that text is mapped to the
        // empty string, which is also what a missing key gives. The two URL fields below repeat
        // this step.
        if (JSONObject.NULL.toString().equals(adSplashInfo.skipTips)) {
            adSplashInfo.skipTips = "";
        }
        adSplashInfo.speakerMuteIconUrl = jSONObject.optString(StringDecodeKt.decode(new byte[]{}, 53));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerMuteIconUrl)) {
            adSplashInfo.speakerMuteIconUrl = "";
        }
        adSplashInfo.speakerIconUrl = jSONObject.optString(NativeStringDecoder.decode(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerIconUrl)) {
            adSplashInfo.speakerIconUrl = "";
        }
        adSplashInfo.imageDisplaySecond = jSONObject.optInt(StringDecodeKt.decode(new byte[]{}, 110), new Integer(NativeStringDecoder.decode(new byte[]{}, 157)).intValue());
        adSplashInfo.videoDisplaySecond = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 201), new Integer(StringDecodeKt.decode(new byte[]{}, 151)).intValue());
        adSplashInfo.countdownShow = jSONObject.optInt(StringDecodeKt.decode(new byte[]{}, 133));
        adSplashInfo.fullScreenClickSwitch = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 181));
        adSplashInfo.skipButtonPosition = jSONObject.optInt(StringDecodeKt.decode(new byte[]{}, 251));
        adSplashInfo.splashShowClickButtonSwitch = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 13), new Integer(NativeStringDecoder.decode(new byte[]{}, 198)).intValue());
        adSplashInfo.skipSecond = jSONObject.optInt(StringDecodeKt.decode(new byte[]{}, 101));
        adSplashInfo.impressionStatisticalChangeSwitch = jSONObject.optBoolean(StringDecodeKt.decode(new byte[]{}, 156));
        adSplashInfo.impressionLimitSize = jSONObject.optDouble(NativeStringDecoder.decode(new byte[]{}, 217));
        // Every parse replaces any earlier CutRuleInfo with a new one and hands it whatever
        // optJSONObject returns, which is null when the key is absent or not an object.
        adSplashInfo.cutRuleInfo = new AdInfo.CutRuleInfo();
        adSplashInfo.cutRuleInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decode(new byte[]{}, 52)));
    }

    /**
     * Writes into the supplied object, creating one when it is null, and returns it. Fields that
     * parseAdSplashInfo reads with a parsed fallback are always written. The rest are written only
     * when they differ from 0, false or the empty string.
     */
    private static JSONObject toJsonAdSplashInfo(AdInfo.AdSplashInfo adSplashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecodeKt.decode(new byte[]{}, 220), adSplashInfo.logoPosition);
        JsonUtils.putValue(jSONObject, StringDecodeKt.decode(new byte[]{}, 80), adSplashInfo.mute);
        if (adSplashInfo.skipType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 79), adSplashInfo.skipType);
        }
        String str = adSplashInfo.skipTips;
        // Null and empty strings are both skipped, and the null check must come first so that
        // equals is never called on null.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decode(new byte[]{}, 235), adSplashInfo.skipTips);
        }
        String str2 = adSplashInfo.speakerMuteIconUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decode(new byte[]{}, 71), adSplashInfo.speakerMuteIconUrl);
        }
        String str3 = adSplashInfo.speakerIconUrl;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decode(new byte[]{}, 130), adSplashInfo.speakerIconUrl);
        }
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 54), adSplashInfo.imageDisplaySecond);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 207), adSplashInfo.videoDisplaySecond);
        if (adSplashInfo.countdownShow != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 245), adSplashInfo.countdownShow);
        }
        if (adSplashInfo.fullScreenClickSwitch != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 161), adSplashInfo.fullScreenClickSwitch);
        }
        if (adSplashInfo.skipButtonPosition != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 86), adSplashInfo.skipButtonPosition);
        }
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 54), adSplashInfo.splashShowClickButtonSwitch);
        if (adSplashInfo.skipSecond != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 193), adSplashInfo.skipSecond);
        }
        if (adSplashInfo.impressionStatisticalChangeSwitch) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decode(new byte[]{}, 35), adSplashInfo.impressionStatisticalChangeSwitch);
        }
        // optDouble falls back to NaN when the key is absent, and NaN is not equal to 0.0, so such
        // a value passes this test and is written.
        if (adSplashInfo.impressionLimitSize != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decode(new byte[]{}, 85), adSplashInfo.impressionLimitSize);
        }
        // The nested model goes to JsonUtils.putModel on every call, whether or not a parse ever
        // filled it.
        JsonUtils.putModel(jSONObject, NativeStringDecoder.decode(new byte[]{}, 142), adSplashInfo.cutRuleInfo);
        return jSONObject;
    }
}
