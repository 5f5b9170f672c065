/*
 * Converts an AdGlobalConfigInfo model to and from a JSONObject for the JsonParser2 interface.
 * Reading fills a page type integer and a boolean flag directly, then builds three nested models
 * and hands each its matching sub-object to parse. Writing puts the same five entries back,
 * leaving out the integer when zero and the flag when false. Every key comes from a decoder call
 * made at the moment it is used.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AdGlobalConfigInfoJsonParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        // The cast throws ClassCastException for any other model type, so only AdGlobalConfigInfo
        // instances may be passed here.
        parseFields((AdGlobalConfigInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toJsonObject((AdGlobalConfigInfo) jsonmodel, jsonobject);
    }

    private static void parseFields(AdGlobalConfigInfo adglobalconfiginfo, JSONObject jsonobject) {
        // A null object leaves every field, nested models included, exactly as it was rather than
        // resetting it.
        if (jsonobject == null) {
            return;
        }
        // JSON keys are stored encoded and decoded at runtime
        adglobalconfiginfo.neoPageType = jsonobject.optInt(StringDecodeKt.decodeString(new byte[]{}, 247));
        // Each nested model is replaced by a new instance before parsing, so earlier nested values
        // are dropped; optJSONObject yields null when the key is absent or not an object, and that
        // null is what the nested parser receives.
        adglobalconfiginfo.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
        adglobalconfiginfo.neoScanAggregationSceneInfo.parseJson(jsonobject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 144)));
        adglobalconfiginfo.cycleAggregationInfo = new AdGlobalConfigInfo.CycleAggregationInfo();
        adglobalconfiginfo.cycleAggregationInfo.parseJson(jsonobject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 226)));
        adglobalconfiginfo.uaidEnable = jsonobject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 66));
        adglobalconfiginfo.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adglobalconfiginfo.adVideoPreCacheConfig.parseJson(jsonobject.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 119)));
    }

    private static JSONObject toJsonObject(AdGlobalConfigInfo adglobalconfiginfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Zero is skipped because optInt reads a missing key back as 0, so a page type of 0
        // survives the round trip without being stored.
        if (adglobalconfiginfo.neoPageType != 0) {
            JsonUtils.putValue(jsonobject, StringDecodeKt.decodeString(new byte[]{}, 177), adglobalconfiginfo.neoPageType);
        }
        JsonUtils.putJsonModel(jsonobject, StringDecodeKt.decodeString(new byte[]{}, 217), adglobalconfiginfo.neoScanAggregationSceneInfo);
        JsonUtils.putJsonModel(jsonobject, StringDecodeKt.decodeString(new byte[]{}, 80), adglobalconfiginfo.cycleAggregationInfo);
        if (adglobalconfiginfo.uaidEnable) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 244), adglobalconfiginfo.uaidEnable);
        }
        JsonUtils.putJsonModel(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 110), adglobalconfiginfo.adVideoPreCacheConfig);
        return jsonobject;
    }
}
