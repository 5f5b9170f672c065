/*
 * Maps an SdkConfigData.CouponActiveConfig to and from a JSONObject for JsonParser2, where
 * parseJson and toJson cast the generic JsonModel and hand off to readFields and writeFields.
 * Reading copies three ints and three strings, then builds fresh TemplateConfig and ActivityInfo
 * children and lets each parse its own nested object. Writing leaves out ints equal to 0 and
 * strings that are null or empty, then passes the three child models to JsonUtils.putJsonModel.
 * Every key is the result of a decodeString call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class CouponActiveConfigConverter
implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if a model of any other type is passed in.
        readFields((SdkConfigData.CouponActiveConfig)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((SdkConfigData.CouponActiveConfig)jsonModel, jsonObject);
    }

    /**
     * A null source returns at once and leaves the model as it was. Otherwise every field is
     * overwritten, so a missing key resets an int to 0 and a string to "", the optInt and
     * optString defaults.
     */
    private static void readFields(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is absent or its value can't be read as a number, so 0 and
        // missing look the same to callers.
        couponActiveConfig.popUpShowTimeSeconds = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 102));
        couponActiveConfig.title = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 25));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(couponActiveConfig.title)) {
            couponActiveConfig.title = "";
        }
        couponActiveConfig.secondTitle = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.secondTitle)) {
            couponActiveConfig.secondTitle = "";
        }
        couponActiveConfig.bottomTitle = jsonObject.optString(StringDecodeKt.decodeString(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.bottomTitle)) {
            couponActiveConfig.bottomTitle = "";
        }
        couponActiveConfig.videoThreshold = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 150));
        couponActiveConfig.videoSeconds = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 95));
        // The children are always replaced with new instances, even when the nested object is
        // absent; optJSONObject then yields null, which goes straight to parseJson.
        couponActiveConfig.couponOpenConfig = new TemplateConfig();
        couponActiveConfig.couponOpenConfig.parseJson(jsonObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 6)));
        couponActiveConfig.couponInfoConfig = new TemplateConfig();
        couponActiveConfig.couponInfoConfig.parseJson(jsonObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 96)));
        couponActiveConfig.activityInfo = new ActivityInfo();
        couponActiveConfig.activityInfo.parseJson(jsonObject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 77)));
    }

    /**
     * With a null target a new JSONObject is built. Otherwise keys are added to the caller's
     * object, and that same object is returned.
     */
    private static JSONObject writeFields(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is treated as unset and is not written, which matches the 0 that optInt returns for
        // a missing key.
        if (couponActiveConfig.popUpShowTimeSeconds != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 13), couponActiveConfig.popUpShowTimeSeconds);
        }
        // Null and "" are both skipped, so a title cleared to "" by readFields leaves no key
        // behind.
        if (couponActiveConfig.title != null && !couponActiveConfig.title.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 111), couponActiveConfig.title);
        }
        if (couponActiveConfig.secondTitle != null && !couponActiveConfig.secondTitle.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 44), couponActiveConfig.secondTitle);
        }
        if (couponActiveConfig.bottomTitle != null && !couponActiveConfig.bottomTitle.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 231), couponActiveConfig.bottomTitle);
        }
        if (couponActiveConfig.videoThreshold != 0) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 174), couponActiveConfig.videoThreshold);
        }
        if (couponActiveConfig.videoSeconds != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 87), couponActiveConfig.videoSeconds);
        }
        // Unlike the scalar fields, the nested models get no zero or empty check here and are
        // handed to JsonUtils.putJsonModel as they are.
        JsonUtils.putJsonModel(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 147), couponActiveConfig.couponOpenConfig);
        JsonUtils.putJsonModel(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 51), couponActiveConfig.couponInfoConfig);
        JsonUtils.putJsonModel(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 126), couponActiveConfig.activityInfo);
        return jsonObject;
    }
}
