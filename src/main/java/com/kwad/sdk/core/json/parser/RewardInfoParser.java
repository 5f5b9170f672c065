/*
 * Maps an ad reward-info model to and from a JSON object: parseJson reads two timing values with
 * decoded defaults, a landing-page flag, two switches and two nested models, and toJson writes
 * them back. The nested models parse themselves from their own sub-objects. On output, the two
 * times and both nested models are always written, while the flag and the switches appear only
 * when they are set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 *  RewardInfoParser For RewardInfo
 **/
public final class RewardInfoParser implements JsonParser2 {
    
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is not an AdRewardInfo.
        parseRewardInfo((AdInfo.AdRewardInfo) model, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildRewardJson((AdInfo.AdRewardInfo) model, json);
    }
    
    private static void parseRewardInfo(AdInfo.AdRewardInfo adRewardInfo, JSONObject jsonObject) {
        // A null object returns at once and leaves every field unchanged, including the old nested
        // models.
        if (jsonObject == null) {
            return;
        }
        String decodeStrING = StringDecodeKt.decodeString(new byte[]{}, 173);
        
        // Both time defaults are decoded text read as an Integer. The default is evaluated even
        // when the key exists, and non-numeric text throws NumberFormatException.
        adRewardInfo.skipShowTime = jsonObject.optInt(decodeStrING, new Integer(StringDecodeKt.decodeString(new byte[]{}, 206)));
        adRewardInfo.rewardTime = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 15), new Integer(NativeStringDecoder.decode(new byte[]{}, 214)));
        adRewardInfo.showLandingPage = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 60));
        // optBoolean gives false for a missing key and for any value that is neither a boolean nor
        // the text true or false.
        adRewardInfo.rewardVideoEndCardSwitch = jsonObject.optBoolean(
                NativeStringDecoder.decode(new byte[]{}, 192));
        adRewardInfo.recommendAggregateSwitch = jsonObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 255));
        // Each nested model is replaced with a new instance on every parse, even when its
        // sub-object is missing and null is passed in.
        adRewardInfo.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
        adRewardInfo.callBackStrategyInfo.parseJson(jsonObject.optJSONObject(
                NativeStringDecoder.decode(new byte[]{}, 175)));
        adRewardInfo.rewardFraudVerifyInfo = new AdInfo.RewardFraudVerifyInfo();
        adRewardInfo.rewardFraudVerifyInfo.parseJson(jsonObject.optJSONObject(
                NativeStringDecoder.decode(new byte[]{}, 14)));
    }
    
    private static JSONObject buildRewardJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject json) {
        // When the caller passes an object, the fields are written into it and the same instance
        // is returned.
        JSONObject jsonObject = json == null ? new JSONObject() : json;
        
        JsonUtils.putValue(jsonObject,
                NativeStringDecoder.decode(new byte[]{}, 82),
                adRewardInfo.skipShowTime);
        
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 141), adRewardInfo.rewardTime);
        
        // showLandingPage is written only when it is non-zero, and each switch below only when it
        // is true.
        if (adRewardInfo.showLandingPage != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecodeKt.decodeString(new byte[]{}, 93), adRewardInfo.showLandingPage);
        }
        
        if (adRewardInfo.rewardVideoEndCardSwitch) {
            JsonUtils.putValue(jsonObject,
                    NativeStringDecoder.decode(new byte[]{}, 13), adRewardInfo.rewardVideoEndCardSwitch);
        }
        
        if (adRewardInfo.recommendAggregateSwitch) {
            JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 53),
                    adRewardInfo.recommendAggregateSwitch);
        }
        JsonUtils.putModel(jsonObject,
                StringDecodeKt.decodeString(new byte[]{}, 52), adRewardInfo.callBackStrategyInfo);
        JsonUtils.putModel(jsonObject,
                StringDecodeKt.decodeString(new byte[]{}, 211),
                adRewardInfo.rewardFraudVerifyInfo);
        
        return jsonObject;
    }
}
