/*
 * Moves the enabled boolean of a TachikomaFlag between the model and a JSONObject; true is
 * written, false is omitted and reads back as false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaFlag;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TachikomaFlagParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((TachikomaFlag)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((TachikomaFlag)model, json);
   }

   private static void readFields(TachikomaFlag model, JSONObject json) {
      if (json != null) {
         // optBoolean also accepts the strings "true" and "false" in any case; any other value
         // gives false.
         model.enabled = json.optBoolean(NativeStringDecoder.decodeString(new byte[0], 177));
      }
   }

   private static JSONObject writeFields(TachikomaFlag model, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // Only true reaches putValue, since false equals the read default.
      if (model.enabled) {
         JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 111), model.enabled);
      }

      return json;
   }
}
