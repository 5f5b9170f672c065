/*
 * Transfers the configType int of a DialogInfo to and from a JSONObject, skipping 0 on write and
 * defaulting to 0 on read.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.DialogInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TachikomaConfigParser implements JsonParser2 {
   /**
    * Throws ClassCastException if the model is not a DialogInfo.
    */
   @Override
   public final void parseJson(JsonModel dialogInfo, JSONObject jsonObject) {
      readFields((DialogInfo)dialogInfo, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel dialogInfo, JSONObject jsonObject) {
      return writeFields((DialogInfo) dialogInfo, jsonObject);
   }

   private static void readFields(DialogInfo dialogInfo, JSONObject jsonObject) {
      if (jsonObject != null) {
         dialogInfo.configType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[0], 167));
      }
   }

   private static JSONObject writeFields(DialogInfo dialogInfo, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }

      // A configType of 0 is not written, so a later read of that object falls back to 0 through
      // optInt and yields the same value.
      if (dialogInfo.configType != 0) {
         JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[0], 138), dialogInfo.configType);
      }

      return jsonObject;
   }
}
