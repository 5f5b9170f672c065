/*
 * Maps an AppInfo model to and from a JSONObject: parseJson casts the model and copies string, int
 * and long fields out of the object, and toJson casts it and writes back only the fields that
 * differ from their defaults. Every key is produced by a decode call at the moment of use rather
 * than held in a constant. Reading fills each missing string with "" and each missing number with
 * 0, so a model written by toJson and read back ends up with the same defaults for the omitted
 * fields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class AppInfoParser implements JsonParser2 {
   /**
    * Passing a model that is not an AppInfo throws ClassCastException at the cast.
    */
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((AppInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((AppInfo)model, json);
   }

   /**
    * A null json leaves every field of the model as it was, so nothing is reset.
    */
   private static void readFields(AppInfo model, JSONObject json) {
      if (json != null) {
         model.appName = json.optString(NativeStringDecoder.decodeString(new byte[0], 178));
         // optString turns a JSON null into the text "null"; this check maps that, and also a real
         // string "null", to "" so callers see the same value as for a missing key.
         if (JSONObject.NULL.toString().equals(model.appName)) {
            model.appName = "";
         }

         model.pkgName = json.optString(NativeStringDecoder.decodeString(new byte[0], 90));
         if (JSONObject.NULL.toString().equals(model.pkgName)) {
            model.pkgName = "";
         }

         model.version = json.optString(StringDecodeKt.decodeString(new byte[0], 142));
         if (JSONObject.NULL.toString().equals(model.version)) {
            model.version = "";
         }

         // Missing or non-numeric values give 0 from optInt and optLong.
         model.versionCode = json.optInt(NativeStringDecoder.decodeString(new byte[0], 84));
         model.size = json.optLong(StringDecodeKt.decodeString(new byte[0], 178));
         model.md5 = json.optString(NativeStringDecoder.decodeString(new byte[0], 223));
         if (JSONObject.NULL.toString().equals(model.md5)) {
            model.md5 = "";
         }

         model.url = json.optString(NativeStringDecoder.decodeString(new byte[0], 38));
         if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
         }

         model.icon = json.optString(StringDecodeKt.decodeString(new byte[0], 173));
         if (JSONObject.NULL.toString().equals(model.icon)) {
            model.icon = "";
         }

         model.desc = json.optString(NativeStringDecoder.decodeString(new byte[0], 171));
         if (JSONObject.NULL.toString().equals(model.desc)) {
            model.desc = "";
         }

      }
   }

   /**
    * Writing onto a caller's object keeps its other keys; with json null a fresh object is
    * returned instead.
    */
   private static JSONObject writeFields(AppInfo model, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // Null and "" are both skipped, e.g. an appName of "" adds no key at all.
      if (model.appName != null && !model.appName.equals("")) {
         JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 168), model.appName);
      }

      if (model.pkgName != null && !model.pkgName.equals("")) {
         JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 239), model.pkgName);
      }

      if (model.version != null && !model.version.equals("")) {
         JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 44), model.version);
      }

      if (model.versionCode != 0) {
         JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 176), model.versionCode);
      }

      if (model.size != 0L) {
         JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 55), model.size);
      }

      if (model.md5 != null && !model.md5.equals("")) {
         JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 160), model.md5);
      }

      if (model.url != null && !model.url.equals("")) {
         JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 56), model.url);
      }

      if (model.icon != null && !model.icon.equals("")) {
         JsonUtils.putValue(json, StringDecodeKt.decodeString(new byte[0], 139), model.icon);
      }

      if (model.desc != null && !model.desc.equals("")) {
         JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 231), model.desc);
      }

      return json;
   }
}
