/*
 * Copies the int value of a TachikomaValue between the model and a JSONObject, with a read default
 * taken from a decoded string instead of 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaValue;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class TachikomaValueParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((TachikomaValue)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((TachikomaValue)model, json);
   }

   private static void readFields(TachikomaValue model, JSONObject json) {
      if (json != null) {
         // The fallback comes from parsing a decoded string as an int, so a non-numeric result
         // throws NumberFormatException; it is computed even when the key exists.
         model.value = json.optInt(NativeStringDecoder.decodeString(new byte[0], 153), (new Integer(NativeStringDecoder.decodeString(new byte[0], 102))).intValue());
      }
   }

   private static JSONObject writeFields(TachikomaValue model, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // value is written unconditionally, so 0 survives a round trip instead of being replaced by
      // the read fallback.
      JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 14), model.value);
      return json;
   }
}
