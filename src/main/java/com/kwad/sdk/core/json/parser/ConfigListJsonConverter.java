/*
 * Converts an EventPayload to and from a JSON object. parseJson fills the model in place, reading
 * a count and building a list of ConfigEntry objects, each parsed by its own parseJson. toJson
 * writes the same two fields into the supplied object, or into a new one when that is null, and
 * returns it. Both entry points cast the JsonModel, so passing any other model type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.report.event.ConfigEntry;
import com.kwad.sdk.report.event.EventPayload;
import com.kwad.sdk.utils.JsonUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigListJsonConverter implements JsonParser2 {
  @Override
  public final void parseJson(final JsonModel model, final JSONObject json) {
      fillConfigListFromJson((EventPayload)model, json);
   }

  @Override
  public final JSONObject toJson(final JsonModel model, final JSONObject json) {
      return configListToJson((EventPayload)model, json);
   }

  private static void fillConfigListFromJson(EventPayload configList, JSONObject jsonObject) {
      // A null object leaves the model untouched, so count and entries keep whatever they held
      // before.
      if (jsonObject == null) {
         return;
      }

      configList.count = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 189));
      // The list is replaced before the array is looked up, so old entries are dropped and a
      // missing array leaves an empty list rather than null.
      configList.entries = new ArrayList();
      JSONArray jSONArray = jsonObject.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 237));
      if (jSONArray != null) {
         for(int i = 0; i < jSONArray.length(); ++i) {
            ConfigEntry configEntry = new ConfigEntry();
            // optJSONObject gives null for an element that is not an object, yet the entry is
            // still added, so the list length matches the array length.
            configEntry.parseJson(jSONArray.optJSONObject(i));
            configList.entries.add(configEntry);
         }
      }
   }

  private static JSONObject configListToJson(EventPayload configList, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }
      // A zero count is left out; optInt returns 0 for a missing key.
      if (configList.count != 0) {
         JsonUtils.putValue(jsonObject, StringDecodeKt.decodeString(new byte[]{}, 26), configList.count);
      }
      // Entries are written on every call, even when the list is empty.
      JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 181), configList.entries);
      return jsonObject;
   }
}
