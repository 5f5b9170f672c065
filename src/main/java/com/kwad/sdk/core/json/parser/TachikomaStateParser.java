/*
 * Maps the ready boolean and code int of a TachikomaState to and from a JSONObject, writing each
 * only when it differs from its default (false or 0) and reading those defaults for missing keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.bridge.TachikomaStateHandler.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TachikomaStateParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((TachikomaState)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((TachikomaState)model, json);
   }

   /**
    * With json null both fields keep their current values.
    */
   private static void readFields(TachikomaState model, JSONObject json) {
      if (json != null) {
         model.ready = json.optBoolean(NativeStringDecoder.decodeString(new byte[0], 132));
         model.code = json.optInt(StringDecodeKt.decodeString(new byte[0], 115));
      }
   }

   private static JSONObject writeFields(TachikomaState model, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // ready and code are tested separately, e.g. ready false with code 3 yields an object
      // holding only the code key.
      if (model.ready) {
         JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 72), model.ready);
      }

      if (model.code != 0) {
         JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 247), model.code);
      }

      return json;
   }
}
