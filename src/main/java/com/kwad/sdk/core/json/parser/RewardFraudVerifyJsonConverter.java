/*
 * Converts an AdInfo.RewardFraudVerifyInfo, which holds an int timing value and a boolean switch,
 * to and from JSON. parseJson reads the int with a fallback that is parsed from a decoded string
 * on every call, before the key is even looked up, and reads the switch with optBoolean. toJson
 * always writes the int, but writes the switch only when it is true. The JsonModel is cast, so any
 * other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class RewardFraudVerifyJsonConverter implements JsonParser2 {
   @Override
   public final void parseJson(final JsonModel model, final JSONObject json) {
      fillRewardFraudVerifyFromJson((AdInfo.RewardFraudVerifyInfo)model, json);
   }

   @Override
   public final JSONObject toJson(final JsonModel model, final JSONObject json) {
      return rewardFraudVerifyToJson((AdInfo.RewardFraudVerifyInfo)model, json);
   }

   private static void fillRewardFraudVerifyFromJson(AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, JSONObject jsonObject) {
      // On a null object neither field is reset.
      if (jsonObject == null) {
         return;
      }
      // The fallback value is itself a decoded numeric string
      rewardFraudVerifyInfo.fraudVerifyAdvanceMs = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 107), (new Integer(StringDecodeKt.decodeString(new byte[]{}, 148))).intValue());
      // optBoolean returns false for a missing key or a value that is neither a boolean nor a
      // "true"/"false" string.
      rewardFraudVerifyInfo.fraudVerifySwitch = jsonObject.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 194));
   }

   private static JSONObject rewardFraudVerifyToJson(AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }
      // Written even when zero, unlike the switch below.
      JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 1), rewardFraudVerifyInfo.fraudVerifyAdvanceMs);
      // False is skipped because optBoolean already gives false for a missing key.
      if (rewardFraudVerifyInfo.fraudVerifySwitch) {
         JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 255), rewardFraudVerifyInfo.fraudVerifySwitch);
      }
      return jsonObject;
   }
}
