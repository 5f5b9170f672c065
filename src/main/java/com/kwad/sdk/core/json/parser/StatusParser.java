/*
 * Copies the single int status of a StatusModel between the model and a JSONObject, writing it
 * only when non-zero and reading 0 when the key is missing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.StatusHandler.StatusModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class StatusParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((StatusModel)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((StatusModel)model, json);
   }

   /**
    * A null json leaves status untouched rather than resetting it to 0.
    */
   private static void readFields(StatusModel model, JSONObject json) {
      if (json != null) {
         model.status = json.optInt(StringDecodeKt.decodeString(new byte[0], 6));
      }
   }

   private static JSONObject writeFields(StatusModel model, JSONObject json) {
      // A null json becomes a new empty object, so the method never returns null.
      if (json == null) {
         json = new JSONObject();
      }

      if (model.status != 0) {
         JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 35), model.status);
      }

      return json;
   }
}
