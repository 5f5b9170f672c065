/*
 * Reads and writes a MonitorConfig: four lists of strings, a list of AppMonitorConfig entries, two
 * ints and a double whose defaults are parsed from decoded strings, and an int of flags. The
 * public methods cast the JsonModel and delegate to static helpers. Parsing replaces every list
 * with a new ArrayList, even when its key is absent. Serializing writes every field on each call,
 * except flags, which is skipped when it is 0. Key names and default values come from runtime
 * decodeString calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.config.AppMonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashMonitorInfoConverter implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      parseFields((MonitorConfig)jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return toJsonFields((MonitorConfig)jsonModel, jsonObject);
   }

   private static void parseFields(MonitorConfig jsonInstance, JSONObject jsonObj) {
      if (jsonObj != null) {
         // The list is created before the lookup, so a missing or non-array key yields an empty
         // list that replaces any earlier contents.
         jsonInstance.whiteList = new ArrayList();
         JSONArray array = jsonObj.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 124));
         if (array != null) {
            for (int i = 0; i < array.length(); i++) {
               // Each element is cast to String; a number, object or JSON null element (which opt
               // returns as JSONObject.NULL) throws ClassCastException.
               jsonInstance.whiteList.add((String)array.opt(i));
            }
         }

         // The array variable is reused for each of the string lists; every list is read by the
         // same cast loop.
         jsonInstance.blackList = new ArrayList();
         array = jsonObj.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 140));
         if (array != null) {
            for (int i = 0; i < array.length(); i++) {
               jsonInstance.blackList.add((String)array.opt(i));
            }
         }

         jsonInstance.ignoredPackages = new ArrayList();
         array = jsonObj.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 118));
         if (array != null) {
            for (int i = 0; i < array.length(); i++) {
               jsonInstance.ignoredPackages.add((String)array.opt(i));
            }
         }

         jsonInstance.ignoredActivities = new ArrayList();
         array = jsonObj.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 117));
         if (array != null) {
            for (int i = 0; i < array.length(); i++) {
               jsonInstance.ignoredActivities.add((String)array.opt(i));
            }
         }

         jsonInstance.appList = new ArrayList();
         JSONArray appArray = jsonObj.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 109));
         if (appArray != null) {
            int index = 0;

            // A manual index loop that runs once per element, from 0 to length minus one.
            while (true) {
               if (index >= appArray.length()) {
                  break;
               }

               AppMonitorConfig appConfig = new AppMonitorConfig();
               // optJSONObject returns null for an entry that is not an object; that null is
               // passed on to parseJson.
               appConfig.parseJson(appArray.optJSONObject(index));
               // Every entry is appended whatever parseJson did with it, so if no exception is
               // thrown, appList ends up the same length as the JSON array.
               jsonInstance.appList.add(appConfig);
               index++;
            }
         }

         // The fallback is built by parsing a decoded string as an Integer on every call, even
         // when the key is present; a non-numeric string would throw NumberFormatException.
         jsonInstance.intervalSeconds = jsonObj.optInt(
            NativeStringDecoder.decodeString(new byte[]{}, 71), new Integer(StringDecodeKt.decodeString(new byte[]{}, 240)).intValue()
         );
         jsonInstance.maxRecords = jsonObj.optInt(
            NativeStringDecoder.decodeString(new byte[]{}, 38), new Integer(StringDecodeKt.decodeString(new byte[]{}, 192)).intValue()
         );
         // The double fallback is built the same way through new Double, so it too is parsed from
         // a decoded string each time.
         jsonInstance.ratio = jsonObj.optDouble(
            NativeStringDecoder.decodeString(new byte[]{}, 69), new Double(NativeStringDecoder.decodeString(new byte[]{}, 18)).doubleValue()
         );
         jsonInstance.flags = jsonObj.optInt(StringDecodeKt.decodeString(new byte[]{}, 191));
      }
   }

   private static JSONObject toJsonFields(MonitorConfig jsonInstance, JSONObject jsonObj) {
      if (jsonObj == null) {
         jsonObj = new JSONObject();
      }

      // The lists and numeric fields are handed to putValue without any null or zero check, so
      // they are written on every serialization.
      JsonUtils.putValue(
         jsonObj, NativeStringDecoder.decodeString(new byte[]{}, 66), jsonInstance.whiteList
      );
      JsonUtils.putValue(
         jsonObj, NativeStringDecoder.decodeString(new byte[]{}, 27), jsonInstance.blackList
      );
      JsonUtils.putValue(
         jsonObj, StringDecodeKt.decodeString(new byte[]{}, 73), jsonInstance.ignoredPackages
      );
      JsonUtils.putValue(
         jsonObj, NativeStringDecoder.decodeString(new byte[]{}, 51), jsonInstance.ignoredActivities
      );
      JsonUtils.putValue(
         jsonObj, NativeStringDecoder.decodeString(new byte[]{}, 114), jsonInstance.appList
      );
      JsonUtils.putValue(
         jsonObj, NativeStringDecoder.decodeString(new byte[]{}, 233), jsonInstance.intervalSeconds
      );
      JsonUtils.putValue(
         jsonObj, StringDecodeKt.decodeString(new byte[]{}, 241), jsonInstance.maxRecords
      );
      JsonUtils.putValue(
         jsonObj, StringDecodeKt.decodeString(new byte[]{}, 218), jsonInstance.ratio
      );
      // flags is the one field left out at 0, which matches optInt's default of 0 when it is read
      // back.
      if (jsonInstance.flags != 0) {
         JsonUtils.putValue(
            jsonObj, StringDecodeKt.decodeString(new byte[]{}, 58), jsonInstance.flags
         );
      }

      return jsonObj;
   }
}
