/*
 * Converts a CommercialReport model to and from a JSONObject through the JsonParser2 pair
 * parseJson and toJson, each of which casts the model and delegates to a private static helper.
 * Reading takes an int, four strings, then two more ints; writing emits a key only for a non-zero
 * int or a non-empty string. Keys come from decode calls made on each use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.b.CommercialReport;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class CommercialReportParser2 implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((CommercialReport)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((CommercialReport)model, json);
   }

   /**
    * With json null nothing is assigned; otherwise every field is overwritten, with 0 or "" where
    * the key is absent.
    */
   private static void readFields(CommercialReport model, JSONObject json) {
      if (json != null) {
         model.status = json.optInt(StringDecodeKt.decodeString(new byte[0], 4));
         model.url = json.optString(StringDecodeKt.decodeString(new byte[0], 171));
         // Converts the "null" text that optString yields for a JSON null into "", matching the
         // absent-key result.
         if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
         }

         model.title = json.optString(StringDecodeKt.decodeString(new byte[0], 85));
         if (JSONObject.NULL.toString().equals(model.title)) {
            model.title = "";
         }

         model.subtitle = json.optString(StringDecodeKt.decodeString(new byte[0], 189));
         if (JSONObject.NULL.toString().equals(model.subtitle)) {
            model.subtitle = "";
         }

         model.label = json.optString(NativeStringDecoder.decodeString(new byte[0], 170));
         if (JSONObject.NULL.toString().equals(model.label)) {
            model.label = "";
         }

         // For example a priority stored as the string "7" is coerced to 7 by optInt, while "high"
         // yields 0.
         model.priority = json.optInt(StringDecodeKt.decodeString(new byte[0], 6));
         model.weight = json.optInt(NativeStringDecoder.decodeString(new byte[0], 16));
      }
   }

   private static JSONObject writeFields(CommercialReport model, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // A status of 0 is dropped, so it reads back as 0 from the missing key and the round trip
      // still agrees.
      if (model.status != 0) {
         JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 102), model.status);
      }

      if (model.url != null && !model.url.equals("")) {
         JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 69), model.url);
      }

      if (model.title != null && !model.title.equals("")) {
         JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 206), model.title);
      }

      if (model.subtitle != null && !model.subtitle.equals("")) {
         JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 24), model.subtitle);
      }

      if (model.label != null && !model.label.equals("")) {
         JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 143), model.label);
      }

      if (model.priority != 0) {
         JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 129), model.priority);
      }

      if (model.weight != 0) {
         JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 114), model.weight);
      }

      return json;
   }
}
