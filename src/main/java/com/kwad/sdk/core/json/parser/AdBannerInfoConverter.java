/*
 * Copies the three fields of an AdInfo.AdBannerInfo between the model and a JSONObject, with
 * parseJson and toJson casting the generic JsonModel and handing off to the static readFields and
 * writeFields. Reading uses optInt and optBoolean, so a missing or unconvertible value becomes 0
 * or false. Writing leaves out any field still at 0 or false. Every key comes from its own
 * decodeString call at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdBannerInfoConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A JsonModel that is not an AdBannerInfo throws ClassCastException here; toJson casts the
        // same way.
        readFields((AdInfo.AdBannerInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdInfo.AdBannerInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdInfo.AdBannerInfo adBannerInfo, JSONObject jSONObject) {
        // A null object returns early and leaves every model field as it was, rather than
        // resetting it.
        if (jSONObject == null) {
            return;
        }
        adBannerInfo.videoSoundType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 197));
        adBannerInfo.videoAutoPlayType = jSONObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 38));
        adBannerInfo.isSupportCarousel = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 223));
    }

    private static JSONObject writeFields(AdInfo.AdBannerInfo adBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // Without a target object a new one is made, so the caller never gets null back.
            jSONObject = new JSONObject();
        }
        int i = adBannerInfo.videoSoundType;
        // Zero is skipped because optInt also reads a missing key as 0.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecodeKt.decodeString(new byte[]{}, 220), i);
        }
        int i2 = adBannerInfo.videoAutoPlayType;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 171), i2);
        }
        if (adBannerInfo.isSupportCarousel) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 121), adBannerInfo.isSupportCarousel);
        }
        return jSONObject;
    }
}
