/*
 * Reads and writes the watchTime long and rewardType int of a RewardInfo through a JSONObject,
 * omitting zero values on write so that reading the result gives 0 for them again.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class RewardInfoParser2 implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((RewardInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((RewardInfo)model, json);
   }

   /**
    * Keeps the model unchanged when json is null; a missing key gives 0.
    */
   private static void readFields(RewardInfo model, JSONObject json) {
      if (json != null) {
         model.watchTime = json.optLong(StringDecodeKt.decodeString(new byte[0], 96));
         model.rewardType = json.optInt(StringDecodeKt.decodeString(new byte[0], 4));
      }
   }

   private static JSONObject writeFields(RewardInfo model, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // watchTime is compared against 0L since it is a long; e.g. 1500 is written, 0 is left out.
      if (model.watchTime != 0L) {
         JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 224), model.watchTime);
      }

      if (model.rewardType != 0) {
         JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 39), model.rewardType);
      }

      return json;
   }
}
