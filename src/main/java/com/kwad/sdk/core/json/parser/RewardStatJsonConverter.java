/*
 * Converts a RewardStat's playDuration (a long) and playCount (an int) to and from JSON. parseJson
 * assigns both from optLong and optInt, which yield 0 for a missing or non-numeric value. toJson
 * writes each only when it is nonzero, into the given object or a new one when that is null, and
 * returns it. The JsonModel is cast, so any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.stat.RewardStat;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class RewardStatJsonConverter implements JsonParser2 {
   @Override
   public final void parseJson(final JsonModel model, final JSONObject json) {
      fillRewardStatFromJson((RewardStat)model, json);
   }

   @Override
   public final JSONObject toJson(final JsonModel model, final JSONObject json) {
      return rewardStatToJson((RewardStat)model, json);
   }

   private static void fillRewardStatFromJson(RewardStat rewardStat, JSONObject jsonObject) {
      // A null object leaves the stat fields as they were.
      if (jsonObject == null) {
         return;
      }
      rewardStat.playDuration = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 98));
      rewardStat.playCount = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 56));
   }

   private static JSONObject rewardStatToJson(RewardStat rewardStat, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }
      // Zero values are omitted, so a fresh stat serializes to an empty object.
      if (rewardStat.playDuration != 0) {
         JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 64), rewardStat.playDuration);
      }
      if (rewardStat.playCount != 0) {
         JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 0), rewardStat.playCount);
      }
      return jsonObject;
   }
}
