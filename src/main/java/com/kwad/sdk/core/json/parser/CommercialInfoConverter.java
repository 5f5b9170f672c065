/*
 * Maps a CommercialInfo model to and from a JSONObject: three long ids, three strings, and seven
 * int codes. parseJson and toJson cast the JsonModel and delegate to static helpers, so any other
 * model type causes a ClassCastException. Parsing assigns every field, falling back to 0 or the
 * empty string when a key is missing. Serializing writes only the fields that differ from those
 * defaults, which makes the JSON sparse. Key names come from decodeString calls made on each use,
 * with separate calls on the read side and the write side.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.c.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class CommercialInfoConverter implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      parseFields((CommercialInfo)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return toJsonFields((CommercialInfo)jsonModel, jsonObject);
   }

   private static void parseFields(CommercialInfo jsonInstance, JSONObject jsonObj) {
      if (jsonObj != null) {
         // When a key is missing, or its value cannot be converted to a number, optLong returns 0;
         // optInt does the same for the int fields further down.
         jsonInstance.creativeId = jsonObj.optLong(StringDecodeKt.decodeString(new byte[]{}, 39));
         jsonInstance.llsid = jsonObj.optLong(StringDecodeKt.decodeString(new byte[]{}, 167));
         jsonInstance.posId = jsonObj.optLong(StringDecodeKt.decodeString(new byte[]{}, 211));
         // When the key is missing, optString returns the empty string, so only a JSON null still
         // needs the check that follows.
         jsonInstance.templateId = jsonObj.optString(NativeStringDecoder.decodeString(new byte[]{}, 5));
         // optString returns the text "null" for JSON null values; store an empty string instead
         if (JSONObject.NULL.toString().equals(jsonInstance.templateId)) {
            jsonInstance.templateId = "";
         }

         jsonInstance.templateVersion = jsonObj.optString(StringDecodeKt.decodeString(new byte[]{}, 7));
         if (JSONObject.NULL.toString().equals(jsonInstance.templateVersion)) {
            jsonInstance.templateVersion = "";
         }

         // From here the int fields follow the same pattern as the longs: each is overwritten, and
         // 0 stands in for an absent key.
         jsonInstance.tkPublishType = jsonObj.optInt(StringDecodeKt.decodeString(new byte[]{}, 168));
         jsonInstance.errorCode = jsonObj.optInt(NativeStringDecoder.decodeString(new byte[]{}, 0));
         // errorMsg gets the same treatment for JSON null as the template fields, so it ends up
         // holding either real text or "".
         jsonInstance.errorMsg = jsonObj.optString(StringDecodeKt.decodeString(new byte[]{}, 224));
         if (JSONObject.NULL.toString().equals(jsonInstance.errorMsg)) {
            jsonInstance.errorMsg = "";
         }

         jsonInstance.campaignType = jsonObj.optInt(NativeStringDecoder.decodeString(new byte[]{}, 233));
         jsonInstance.ocpcActionType = jsonObj.optInt(StringDecodeKt.decodeString(new byte[]{}, 212));
         jsonInstance.industryFirstLevelId = jsonObj.optInt(StringDecodeKt.decodeString(new byte[]{}, 6));
         jsonInstance.adOperationType = jsonObj.optInt(NativeStringDecoder.decodeString(new byte[]{}, 72));
         jsonInstance.webUriSourceType = jsonObj.optInt(StringDecodeKt.decodeString(new byte[]{}, 34));
      }
   }

   private static JSONObject toJsonFields(CommercialInfo jsonInstance, JSONObject jsonObj) {
      // A null target gets a fresh JSONObject; otherwise entries are added to the caller's object,
      // and any existing keys are left alone.
      if (jsonObj == null) {
         jsonObj = new JSONObject();
      }

      // The long ids are written only when nonzero, so an id of 0 never shows up in the output.
      if (jsonInstance.creativeId != 0L) {
         JsonUtils.putValue(
            jsonObj, NativeStringDecoder.decodeString(new byte[]{}, 8), (long)jsonInstance.creativeId
         );
      }

      if (jsonInstance.llsid != 0L) {
         JsonUtils.putValue(
            jsonObj, StringDecodeKt.decodeString(new byte[]{}, 227), (long)jsonInstance.llsid
         );
      }

      if (jsonInstance.posId != 0L) {
         JsonUtils.putValue(
            jsonObj, StringDecodeKt.decodeString(new byte[]{}, 236), (long)jsonInstance.posId
         );
      }

      // Strings are written only when they are non-null and non-empty, so the "" stored during
      // parsing for a missing or null value is left out again.
      if (jsonInstance.templateId != null && !jsonInstance.templateId.equals("")) {
         JsonUtils.putValue(
            jsonObj, NativeStringDecoder.decodeString(new byte[]{}, 208), (String)jsonInstance.templateId
         );
      }

      if (jsonInstance.templateVersion != null && !jsonInstance.templateVersion.equals("")) {
         JsonUtils.putValue(
            jsonObj, StringDecodeKt.decodeString(new byte[]{}, 25), (String)jsonInstance.templateVersion
         );
      }

      // Each int code is omitted when it is 0, keeping the output aligned with optInt's default on
      // the read side.
      if (jsonInstance.tkPublishType != 0) {
         JsonUtils.putValue(
            jsonObj, NativeStringDecoder.decodeString(new byte[]{}, 241), jsonInstance.tkPublishType
         );
      }

      if (jsonInstance.errorCode != 0) {
         JsonUtils.putValue(
            jsonObj, StringDecodeKt.decodeString(new byte[]{}, 62), jsonInstance.errorCode
         );
      }

      if (jsonInstance.errorMsg != null && !jsonInstance.errorMsg.equals("")) {
         JsonUtils.putValue(
            jsonObj, NativeStringDecoder.decodeString(new byte[]{}, 176), (String)jsonInstance.errorMsg
         );
      }

      if (jsonInstance.campaignType != 0) {
         JsonUtils.putValue(
            jsonObj, NativeStringDecoder.decodeString(new byte[]{}, 221), jsonInstance.campaignType
         );
      }

      if (jsonInstance.ocpcActionType != 0) {
         JsonUtils.putValue(
            jsonObj, StringDecodeKt.decodeString(new byte[]{}, 226), jsonInstance.ocpcActionType
         );
      }

      if (jsonInstance.industryFirstLevelId != 0) {
         JsonUtils.putValue(
            jsonObj, StringDecodeKt.decodeString(new byte[]{}, 214), jsonInstance.industryFirstLevelId
         );
      }

      if (jsonInstance.adOperationType != 0) {
         JsonUtils.putValue(
            jsonObj, NativeStringDecoder.decodeString(new byte[]{}, 210), jsonInstance.adOperationType
         );
      }

      if (jsonInstance.webUriSourceType != 0) {
         JsonUtils.putValue(
            jsonObj, NativeStringDecoder.decodeString(new byte[]{}, 81), jsonInstance.webUriSourceType
         );
      }

      // The same object is returned that was passed in, or the new one when null was passed.
      return jsonObj;
   }
}
