/*
 * Converts the BaseMatrixTemplate model nested in AdMatrixInfo to and from a JSONObject, covering
 * a string templateId and an int renderType. The public methods cast the JsonModel and delegate to
 * static helpers. Parsing assigns both fields, with "" or 0 for missing keys. Serializing writes a
 * field only when it differs from that default. Key names are decoded at runtime, with separate
 * calls for reading and writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class MatrixTemplateConverter implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      // The cast throws ClassCastException if the model is not a BaseMatrixTemplate.
      parseFields((com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return toJsonFields((AdMatrixInfo.BaseMatrixTemplate)jsonModel, jsonObject);
   }

   private static void parseFields(com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate jsonInstance, JSONObject jsonObj) {
      // A null JSON object skips parsing altogether, so both fields keep their previous values.
      if (jsonObj != null) {
         jsonInstance.templateId = jsonObj.optString(StringDecodeKt.decodeString(new byte[]{}, 156));
         // optString returns the text "null" for JSON null values; store an empty string instead
         if (JSONObject.NULL.toString().equals(jsonInstance.templateId)) {
            jsonInstance.templateId = "";
         }

         // A missing or non-numeric value gives renderType the default 0.
         jsonInstance.renderType = jsonObj.optInt(NativeStringDecoder.decodeString(new byte[]{}, 101));
      }
   }

   private static JSONObject toJsonFields(AdMatrixInfo.BaseMatrixTemplate jsonInstance, JSONObject jsonObj) {
      // Entries are added to the caller's object when one is supplied; only null leads to a new
      // JSONObject.
      if (jsonObj == null) {
         jsonObj = new JSONObject();
      }

      // An empty or null templateId is left out, which mirrors the "" that parsing stores for a
      // missing or JSON-null value.
      if (jsonInstance.templateId != null && !jsonInstance.templateId.equals("")) {
         JsonUtils.putValue(
            jsonObj, NativeStringDecoder.decodeString(new byte[]{}, 76), (String)jsonInstance.templateId
         );
      }

      // renderType 0 is omitted, so reading the output back gives 0 again through optInt's
      // default.
      if (jsonInstance.renderType != 0) {
         JsonUtils.putValue(
            jsonObj, StringDecodeKt.decodeString(new byte[]{}, 125), jsonInstance.renderType
         );
      }

      return jsonObj;
   }
}
