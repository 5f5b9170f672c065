/*
 * Converts a RewardData's duration (a long) and count (an int) to and from JSON. parseJson assigns
 * both straight from optLong and optInt, and toJson writes each one only when it is nonzero, into
 * the supplied object or a new one when that is null. The JsonModel is cast, so any other model
 * type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.data.RewardData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class RewardDataJsonConverter implements JsonParser2 {
  @Override
  public final void parseJson(final JsonModel model, final JSONObject json) {
      fillRewardDataFromJson((RewardData)model, json);
   }

  @Override
  public final JSONObject toJson(final JsonModel model, final JSONObject json) {
      return rewardDataToJson((RewardData)model, json);
   }

  private static void fillRewardDataFromJson(RewardData rewardData, JSONObject jsonObject) {
      // A null object leaves both fields unchanged.
      if (jsonObject == null) {
         return;
      }
      // A missing or non-numeric value reads as 0 for both fields.
      rewardData.duration = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 217));
      rewardData.count = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 230));
   }

  private static JSONObject rewardDataToJson(RewardData rewardData, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }
      // Zero values are left out, so an all-zero model yields an empty object.
      if (rewardData.duration != 0) {
         JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 204), rewardData.duration);
      }
      if (rewardData.count != 0) {
         JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 34), rewardData.count);
      }
      return jsonObject;
   }
}
