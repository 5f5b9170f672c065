/*
 * Converts a RewardCheckMonitorInfo to and from JSON. Four int fields are read with optInt and
 * three long fields with optLong, straight into the model. toJson writes each field only when it
 * is nonzero, into the supplied object or a new one when that is null, and returns it. The
 * JsonModel is cast, so any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class RewardCheckMonitorJsonConverter implements JsonParser2 {
   @Override
   public final void parseJson(final JsonModel model, final JSONObject json) {
      fillRewardCheckMonitorFromJson((RewardCheckMonitorInfo)model, json);
   }

   @Override
   public final JSONObject toJson(final JsonModel model, final JSONObject json) {
      return rewardCheckMonitorToJson((RewardCheckMonitorInfo)model, json);
   }

   private static void fillRewardCheckMonitorFromJson(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jsonObject) {
      // On a null object every field keeps its previous value.
      if (jsonObject == null) {
         return;
      }
      // optInt returns 0 for a missing or non-numeric value and truncates decimals, so 3.9 is
      // stored as 3; a partial object never throws, it just leaves the other fields at zero.
      rewardCheckMonitorInfo.checkType = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 167));
      rewardCheckMonitorInfo.requestStatus = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 150));
      rewardCheckMonitorInfo.code = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 159));
      // The three long fields use optLong, so values past the int range keep their full width.
      rewardCheckMonitorInfo.creativeId = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 249));
      rewardCheckMonitorInfo.dataLoadInterval = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 144));
      rewardCheckMonitorInfo.posId = jsonObject.optLong(StringDecodeKt.decodeString(new byte[]{}, 9));
      rewardCheckMonitorInfo.enviType = jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 115));
   }

   private static JSONObject rewardCheckMonitorToJson(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }
      // Skipping zeros means a field explicitly set to 0 and one never set produce the same
      // output.
      if (rewardCheckMonitorInfo.checkType != 0) {
         JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 8), rewardCheckMonitorInfo.checkType);
      }
      if (rewardCheckMonitorInfo.requestStatus != 0) {
         JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 29), rewardCheckMonitorInfo.requestStatus);
      }
      if (rewardCheckMonitorInfo.code != 0) {
         JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 26), rewardCheckMonitorInfo.code);
      }
      // The long field is compared with int 0 after widening, so only an exact zero is skipped.
      if (rewardCheckMonitorInfo.creativeId != 0) {
         JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 61), rewardCheckMonitorInfo.creativeId);
      }
      if (rewardCheckMonitorInfo.dataLoadInterval != 0) {
         JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 34), rewardCheckMonitorInfo.dataLoadInterval);
      }
      if (rewardCheckMonitorInfo.posId != 0) {
         JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 40), rewardCheckMonitorInfo.posId);
      }
      if (rewardCheckMonitorInfo.enviType != 0) {
         JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 17), rewardCheckMonitorInfo.enviType);
      }
      // The returned object is the caller's own when one was passed in.
      return jsonObject;
   }
}
