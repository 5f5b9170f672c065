/*
 * Serialises the four int fields of StreamParams to a JSONObject and fills them back from one;
 * each field is independent, written only when non-zero and read as 0 when absent or not a number.
 * Keys are produced by decode calls at each access.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.request.model.StreamRequestInfo.StreamParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class StreamParamsParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((StreamParams)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((StreamParams)model, json);
   }

   /**
    * Fields are assigned in a fixed order but none depends on another, so a missing key affects
    * only its own field.
    */
   private static void readFields(StreamParams model, JSONObject json) {
      if (json != null) {
         model.streamType = json.optInt(NativeStringDecoder.decodeString(new byte[0], 183));
         model.pageType = json.optInt(NativeStringDecoder.decodeString(new byte[0], 194));
         model.sourceType = json.optInt(StringDecodeKt.decodeString(new byte[0], 239));
         model.scene = json.optInt(NativeStringDecoder.decodeString(new byte[0], 1));
      }
   }

   private static JSONObject writeFields(StreamParams model, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // With streamType 2 and the other three fields 0, the output holds just one key.
      if (model.streamType != 0) {
         JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 71), model.streamType);
      }

      if (model.pageType != 0) {
         JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 160), model.pageType);
      }

      if (model.sourceType != 0) {
         JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 32), model.sourceType);
      }

      if (model.scene != 0) {
         JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 127), model.scene);
      }

      // Returns the same object that was passed in when it was non-null.
      return json;
   }
}
