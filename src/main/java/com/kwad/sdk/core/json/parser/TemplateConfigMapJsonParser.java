/*
 * Serialises SdkConfigData.TemplateConfigMap, which holds two nested TemplateConfig objects.
 * Parsing creates a new TemplateConfig for each slot and lets it parse its own nested JSON object.
 * toJson writes both nested models through JsonUtils.putJsonModel under their decoded keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TemplateConfigMapJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseTemplateConfigMap((SdkConfigData.TemplateConfigMap) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildTemplateConfigMap((SdkConfigData.TemplateConfigMap) jsonModel, jSONObject);
    }

    private static void parseTemplateConfigMap(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jSONObject) {
        // A null source replaces neither slot, so both keep their earlier objects.
        if (jSONObject == null) {
            return;
        }
        // Both slots get fresh objects on each non-null parse even when their keys are missing;
        // optJSONObject then returns null and that null is what the nested parse receives.
        TemplateConfig templateConfig = new TemplateConfig();
        templateConfigMap.couponOpenConfig = templateConfig;
        templateConfig.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[0], 20)));
        TemplateConfig templateConfig2 = new TemplateConfig();
        templateConfigMap.couponInfoConfig = templateConfig2;
        templateConfig2.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[0], 91)));
    }

    private static JSONObject buildTemplateConfigMap(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both slots are written with no null check here, first couponOpenConfig and then
        // couponInfoConfig.
        JsonUtils.putJsonModel(jSONObject, StringDecodeKt.decodeString(new byte[0], 209), templateConfigMap.couponOpenConfig);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[0], 25), templateConfigMap.couponInfoConfig);
        return jSONObject;
    }
}
