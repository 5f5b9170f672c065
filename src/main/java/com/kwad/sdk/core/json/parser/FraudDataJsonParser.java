/*
 * Reads and writes the fraud-data part of a reward fraud-verify parameter object. Each non-null
 * parse installs a new FraudDataInfo and lets it parse its own nested JSON object. toJson hands
 * that nested model to JsonUtils.putJsonModel under one decoded key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.FraudVerifyJsHandler;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class FraudDataJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFraudData((FraudVerifyJsHandler.FraudVerifyParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildFraudData((FraudVerifyJsHandler.FraudVerifyParams) jsonModel, jSONObject);
    }

    private static void parseFraudData(FraudVerifyJsHandler.FraudVerifyParams fraudVerifyParams, JSONObject jSONObject) {
        // On null input fraudData keeps its earlier value and no new FraudDataInfo is created.
        if (jSONObject == null) {
            return;
        }
        // A fresh FraudDataInfo replaces any previous one on every non-null parse, even when the
        // nested key is missing; in that case optJSONObject gives null and the nested parse
        // receives null.
        RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo = new RewardFraudVerifyRespInfo.FraudDataInfo();
        fraudVerifyParams.fraudData = fraudDataInfo;
        fraudDataInfo.parseJson(jSONObject.optJSONObject(StringDecodeKt.decodeString(new byte[0], 83)));
    }

    private static JSONObject buildFraudData(FraudVerifyJsHandler.FraudVerifyParams fraudVerifyParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The nested model is passed on with no null or default check of its own, unlike the
        // scalar fields in the other parsers.
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[0], 36), fraudVerifyParams.fraudData);
        return jSONObject;
    }
}
