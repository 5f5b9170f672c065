/*
 * Converts an ActionBarInfo model to and from a JSONObject, carrying three long timing fields. The
 * two public interface methods only cast the generic JsonModel and hand it to private static
 * helpers. Reading overwrites every field, and a missing key becomes 0 through optLong. Writing
 * skips any field equal to 0, so after a round trip a zero value and an absent key look the same.
 * Every key name is produced at runtime by a decodeString call, and the read side and the write
 * side make their own separate calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class ActionBarInfoConverter implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      // The cast throws ClassCastException if a model of any other type is passed in.
      parseFields((AdStyleInfo.PlayDetailInfo.ActionBarInfo)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return toJsonFields((AdStyleInfo.PlayDetailInfo.ActionBarInfo)jsonModel, jsonObject);
   }

   private static void parseFields(AdStyleInfo.PlayDetailInfo.ActionBarInfo jsonInstance, JSONObject jsonObj) {
      // A null JSON object leaves the instance exactly as it was, rather than resetting its fields
      // to 0.
      if (jsonObj != null) {
         jsonInstance.translateBtnShowTime = jsonObj.optLong(NativeStringDecoder.decodeString(new byte[]{}, 208));
         jsonInstance.lightBtnShowTime = jsonObj.optLong(StringDecodeKt.decodeString(new byte[]{}, 144));
         jsonInstance.cardShowTime = jsonObj.optLong(StringDecodeKt.decodeString(new byte[]{}, 105));
      }
   }

   private static JSONObject toJsonFields(AdStyleInfo.PlayDetailInfo.ActionBarInfo jsonInstance, JSONObject jsonObj) {
      // A caller-supplied object is filled in place, so it can already hold other keys; a new
      // object is created only for null.
      if (jsonObj == null) {
         jsonObj = new JSONObject();
      }

      // Zero is treated as "unset" and left out, which matches optLong's default when the value is
      // read back.
      if (jsonInstance.translateBtnShowTime != 0L) {
         JsonUtils.putValue(
            jsonObj, StringDecodeKt.decodeString(new byte[]{}, 81), (long)jsonInstance.translateBtnShowTime
         );
      }

      if (jsonInstance.lightBtnShowTime != 0L) {
         JsonUtils.putValue(
            jsonObj, StringDecodeKt.decodeString(new byte[]{}, 153), (long)jsonInstance.lightBtnShowTime
         );
      }

      if (jsonInstance.cardShowTime != 0L) {
         JsonUtils.putValue(
            jsonObj, StringDecodeKt.decodeString(new byte[]{}, 143), (long)jsonInstance.cardShowTime
         );
      }

      return jsonObj;
   }
}
